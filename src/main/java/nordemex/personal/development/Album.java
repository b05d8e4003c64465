package nordemex.personal.development;

/**
 * Custom object for holding album information
 */
public class Album {
    private String title;
    private String subtitle;
    private int imageRes;
    /**
     * Static, so shared by all albums across the app. Both start as "0", and AlbumAdapter sets
     * shareFlag to "1" after an item click.
     */
    public static String shareFlag = "0";
    public static String saveFlag = "0";
 public static void setSaveFlag(String value)
 {

     saveFlag  = value;

 }
    public static void setShareFlag(String value)
    {

        shareFlag = value;
    }

public static  String getSaveFlag()
{

    return saveFlag;
}

    public  static  String getShareFlag()
    {

        return shareFlag;
    }

    /**
     * Leaves title and subtitle null and imageRes 0.
     */
    public Album() {
    }

  public Album(String title, String subtitle, int imageRes)
  {
      this.title = title;
      this.subtitle = subtitle;
      this.imageRes = imageRes;


  }
    public String getTitle() {
        return title;
    }

    public void setTitle(String name) {
        this.title = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImageRes() {
        return imageRes;
    }
}
