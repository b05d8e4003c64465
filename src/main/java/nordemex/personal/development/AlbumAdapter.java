/*
 * Binds a list of Album objects to album_card grid cells and loads each cover with Glide. Each
 * card gets an overflow icon that opens a two-item popup menu. The popup's titles and the extras
 * sent to trainer_main both depend on the static Moreapps.sourceScreen, which must be set before a
 * menu is shown. An overflow click stores the card's adapter position in selectedPosition and
 * notifies the registered AlbumClickListener. The menu listener later reads that field to tell
 * trainer_main which card was chosen.
 */
package nordemex.personal.development;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {


 private Context context;
  private List<Album> albums;
  /**
   * Position of the card whose overflow icon was last clicked. It starts at 0 and is updated only
   * while a listener is registered.
   */
  private int selectedPosition = 0;


  class MenuClickListener implements PopupMenu.OnMenuItemClickListener {

   public MenuClickListener() {
   }

   @Override
   public boolean onMenuItemClick(MenuItem menuItem) {
    switch (menuItem.getItemId()) {

     case R.id.action_add_favourite:
      String positionString = Integer.toString(selectedPosition);
      // The extras carry the position as a string, "1" for the first menu item, and "0" or "1001"
      // depending on which screen shows the grid. If sourceScreen matches neither value, nothing
      // starts, but the click is still reported as handled.
      if (Moreapps.sourceScreen.equals("MainActivity")) {
       Intent intent = new Intent(context, trainer_main.class);
       intent.putExtra("creatorName1", positionString);
       intent.putExtra("creatorName_1", "1");
       intent.putExtra("creatorName_2", "0");
       context.startActivity(intent);
      }
      if (Moreapps.sourceScreen.equals("Moreapps")) {
       Intent intent = new Intent(context, trainer_main.class);
       intent.putExtra("creatorName1", positionString);
       intent.putExtra("creatorName_1", "1");
       intent.putExtra("creatorName_2", "1001");
       context.startActivity(intent);
      }
      return true;

     // Uses the same extras as the first item, except that "2" marks the second menu item.
     case R.id.action_play_next:
      positionString = Integer.toString(selectedPosition);
      if (Moreapps.sourceScreen.equals("MainActivity")) {
       Intent intent = new Intent(context, trainer_main.class);
       intent.putExtra("creatorName1", positionString);
       intent.putExtra("creatorName_1", "2");
       intent.putExtra("creatorName_2", "0");
       context.startActivity(intent);
      }
      if (Moreapps.sourceScreen.equals("Moreapps")) {
       Intent intent = new Intent(context, trainer_main.class);
       intent.putExtra("creatorName1", positionString);
       intent.putExtra("creatorName_1", "2");
       intent.putExtra("creatorName_2", "1001");
       context.startActivity(intent);
      }
      return true;
     // Returning false leaves any other menu item to default handling.
     default:
      return false;
    }
   }
  }
  public interface AlbumClickListener {
   void onAlbumClick(int position);
  }

  public AlbumClickListener listener;
  public AlbumAdapter(Context context, List<Album> albums) {
    this.context = context;
    this.albums = albums;
  }

  private void showPopupMenu(View view) {
   PopupMenu popup = new PopupMenu(context, view);
   MenuInflater inflater = popup.getMenuInflater();
   inflater.inflate(R.menu.menu_album, popup.getMenu());
   // Both screens inflate the same menu resource and only retitle its two items, so the ids
   // handled in MenuClickListener stay valid.
   if (Moreapps.sourceScreen.equals("MainActivity")) {
    popup.getMenu().findItem(R.id.action_add_favourite).setTitle("About");
    popup.getMenu().findItem(R.id.action_play_next).setTitle("Life Teachings");
   }
   if (Moreapps.sourceScreen.equals("Moreapps")) {
    popup.getMenu().findItem(R.id.action_add_favourite).setTitle("Summary");
    popup.getMenu().findItem(R.id.action_play_next).setTitle("Download");
   }


   popup.setOnMenuItemClickListener(new MenuClickListener());
      popup.show();
  }

  public void setAlbumClickListener(AlbumClickListener listener) {   //we make this event in the activity.
    this.listener = listener;
  }
  @Override
  public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.album_card, parent, false);
    return new AlbumViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(AlbumViewHolder holder, int position) {
    Album album = getAlbum(position);
    holder.title.setText(album.getTitle());
    holder.count.setText(album.getSubtitle());
    // Glide loads the album's drawable resource id into the thumbnail of this recycled holder.
    com.bumptech.glide.Glide.with(context)
        .load(album.getImageRes())
        .into(holder.thumbnail);
  }
  /**
   * Reads the caller's list live, so its current size drives getItemCount. A position outside the
   * list throws IndexOutOfBoundsException.
   */
  public Album getAlbum(int position) {
    return albums.get(position);
  }
  @Override
  public int getItemCount() {
    return albums.size();
  }
  public class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView title, count;
    public ImageView thumbnail;
    ImageView overflow;
    public AlbumViewHolder(View view) {
     super(view);
     title = view.findViewById(R.id.title);
     count = view.findViewById(R.id.count);
     thumbnail = view.findViewById(R.id.thumbnail);
     overflow = view.findViewById(R.id.overflow1);
      // The popup is shown before selectedPosition is updated. Its menu callback fires only on a
      // later item tap, by which time the field holds this card's position.
      overflow.setOnClickListener(new View.OnClickListener() {     //for pop up menu
       @Override
       public void onClick(View view) {
        showPopupMenu(view);
        System.out.println("clicksaveshare" + "  =  " + "holder");
        if(listener != null){
         selectedPosition = getAdapterPosition();//focused on the clicked element
         // getAdapterPosition returns NO_POSITION while the holder has no current adapter
         // position, and then both the listener and the share flag are skipped.
         if (selectedPosition != RecyclerView.NO_POSITION) {
          listener.onAlbumClick(selectedPosition);
          System.out.println("clicksaveshare" + "  =  " + "a9 " + selectedPosition);  //After item click
          // Set after onAlbumClick, so the listener still sees the previous shareFlag.
          Album.setShareFlag("1");

         }
        }
       }
      });
    }
   }
  }
