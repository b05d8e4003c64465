/*
 * Shows a list of Album items in a RecyclerView, one trainer_card row each, filling only the title
 * text. Each row has save and share buttons. A tap records which one was pressed through static
 * flags on Album, then reports the row's position to the single listener set with
 * setOnItemClickListener. The callback receives only the position, so the save or share choice
 * reaches it only through those flags.
 */
package nordemex.personal.development;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TrainerAdapter extends RecyclerView.Adapter<TrainerAdapter.TrainerViewHolder> {

    /**
     * Null until setOnItemClickListener is called; taps before then still set the flags but call
     * nothing.
     */
    public ItemClickListener itemClickListener;
    /**
     * The caller's list is stored as given; getItemCount and getItem read it on every call, so its
     * current size bounds every position.
     */
    private List<Album> trainers;

    public TrainerAdapter(Context context, List<Album> trainers) {
        this.trainers = trainers;
    }

    /**
     * Click listeners are attached once per holder in its constructor and read the holder's
     * adapter position at tap time, so a recycled holder reports the row it shows now.
     */
    public class TrainerViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView saveButton;
        ImageView shareButton;

        public TrainerViewHolder(View itemView) {
            super(itemView);
            System.out.println("clicksaveshare  =  4 ");
            titleView = itemView.findViewById(R.id.title);
            shareButton = itemView.findViewById(R.id.share);
            saveButton = itemView.findViewById(R.id.save);

            // Flags are set first, even when no listener is registered or the position check below
            // fails. Save sets the save flag "1" and the share flag "0".
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("click save new  =  1 ");
                    Album.setSaveFlag("1");
                    Album.setShareFlag("0");
                    if  (itemClickListener!=null)  {
                        // NO_POSITION comes back when the row is being removed or the data changed
                        // and layout has not run yet; such taps are dropped.
                        int  position = getAdapterPosition();
                        if  (position!=RecyclerView.NO_POSITION)  {
                            itemClickListener.onItemClick(position);
                            System.out.println("click save new  =  2 ");
                        }
                    }
                }
            });


            // Share sets the opposite flags, share "1" and save "0", before the same callback.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("click share new =  1 ");
                    Album.setShareFlag("1");
                    Album.setSaveFlag("0");
                    if  (itemClickListener!=null)  {
                        int  position = TrainerViewHolder.this.getAdapterPosition();
                        if  (position!=RecyclerView.NO_POSITION)  {
                            itemClickListener.onItemClick(position);
                            System.out.println("clicksaveshare  position = " + position  );
                        }
                    }
                }
            });




        }



    }

    public interface ItemClickListener {
        void onItemClick(int i);
    }

    @Override
    public TrainerAdapter.TrainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trainer_card, parent, false);
        return new TrainerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TrainerViewHolder holder, int position) {
        // position lies between 0 and getItemCount() minus 1 as the RecyclerView asks; getItem
        // would throw for anything outside the list.
        Album album = getItem(position);
        holder.titleView.setText(album.getTitle());
    }

    public void setOnItemClickListener(  ItemClickListener itemclicklistener )  {
        itemClickListener = itemclicklistener;
    }

    @Override
    public int getItemCount() {
        return trainers.size();
    }

    public Album getItem(int position) {
        return trainers.get(position);
    }
}
