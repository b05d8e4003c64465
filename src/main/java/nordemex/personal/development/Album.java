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
     * mainValue to "1" after an item click.
     */
    public static String mainValue = "0";
    public static String secondaryValue = "0";
 public static void setSecondaryValue(String s_)
 {

     secondaryValue  = s_;

 }
    public static void setMainValue(String s_)
    {

        mainValue = s_;
    }

public static  String getSecondaryValue()
{

    return secondaryValue;
}

    public  static  String getMainValue()
    {

        return mainValue;
    }

    /**
     * Leaves title and subtitle null and imageRes 0.
     */
    public Album() {
    }

  public Album(String t_, String s_, int IMageR_)
  {
      title = t_;
      subtitle = s_;
      imageRes = IMageR_;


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
