/*
 * Binds a list of MyTrack objects into row_recent_play rows for a RecyclerView, highlights the row
 * at the current play position, and picks each row's artwork from a local file or from remote
 * URLs. onCreateViewHolder inflates a binding, and onBindViewHolder fills text, colors, artwork
 * and a status icon, then stores the row's position as a view tag. The ViewHolder reads that tag
 * back on a click to call the listener. setPos and the two updateIfRequired methods change shared
 * state (playPos, or the track objects inside the list passed to the constructor) and then ask
 * RecyclerView to rebind.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowRecentPlayBinding;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.ViewHolder> {
    private Context context;
    private OnSongClickListerner onSongClickListerner;
    private ArrayList<MyTrack> songArrayList;
    private LayoutInflater inflater;
    private RowRecentPlayBinding mBinding;
    /**
     * Adapter position whose title is drawn in btn_red; it starts at the first row and changes
     * only through setPos.
     */
    private int playPos=0;
    /**
     * Directory "smubu" under the app's internal files directory, where offline artwork is looked
     * up as <id>.jpg.
     */
    File dir;
    /**
     * Set once, in the constructor, if dir existed then; a directory created later is not seen by
     * this adapter instance, so local artwork is skipped until a new adapter is built.
     */
    boolean isF=false;

    public QueueAdapter(Context context, OnSongClickListerner onSongClickListerner, ArrayList<MyTrack> songArrayList) {
        this.context = context;
        this.onSongClickListerner = onSongClickListerner;
        this.songArrayList = songArrayList;
        dir = new File(context.getFilesDir().getAbsolutePath(), "smubu");
        if (dir.exists()) {
            isF=true;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A new binding is inflated for each ViewHolder without attaching it to the parent,
        // because RecyclerView attaches it; the mBinding field holds only the latest one, and rows
        // always use their own holder's binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_recent_play, viewGroup, false);
        return new ViewHolder(mBinding, viewGroup);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        MyTrack songObj = songArrayList.get(i);
        holder.mBinding.rowPopularSongTvTitle.setText(songObj.getTitle());
        // When getArtistName is null, the artist TextView keeps whatever text the recycled holder
        // last showed.
        if (songObj.getArtistName() != null) {
            holder.mBinding.rowPopularSongTvArtist.setText(songObj.getArtistName());
        }
        // Utility.getT(context, "iswhite") chooses between two color sets; in each set, the row at
        // playPos gets btn_red for its title and every other row gets that set's normal title
        // color.
        if(Utility.getT(context,"iswhite")){
            if(i==playPos)
                holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context,R.color.btn_red));
            else
                holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
        }else {
            if(i==playPos)
                holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context,R.color.btn_red));
            else
                holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Only this branch dims the artist line to 0.85 alpha.
            holder.mBinding.rowPopularSongTvArtist.setAlpha(0.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));

        }
        // Offline tracks may have their artwork stored locally as <id>.jpg
        File file=null;
        boolean isOff=false;
        String path = songObj.getId() + ".jpg";
        // Local artwork is used only when the track is offline, the smubu directory existed at
        // construction, and <id>.jpg is present; for example, id 42 looks for smubu/42.jpg.
        if(songObj.isOffline() && isF) {
            file = new File(dir, path);
            if (file.exists()) {
                isOff = true;
            }
        }
        // song_thumb_b is the default placeholder; song_thumb_w replaces it whenever the "iswhite"
        // flag is set.
        int drw = R.drawable.song_thumb_b;
        if(isOff){
            Picasso.with(context).load(file).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w :drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        }else
        if (!songObj.isThumbEmpty()) {
            Picasso.with(context).load(songObj.getThumb()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w:drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
        } else if (!songObj.isPictureEmpty()) {
            // A picture containing "http" is loaded as given; any other value is treated as a file
            // name and appended to the fixed media upload base URL, so "a.jpg" becomes
            // .../uploads/media/a.jpg.
            if (songObj.getPicture().contains("http")) {
                Picasso.with(context).load(songObj.getPicture()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w :drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            } else {
                Picasso.with(context).load("https://cdn.example/uploads/media/" + songObj.getPicture()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w:drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            }
        } else {
            if (songObj.getImage() != null) {
                if (songObj.getImage().contains("http")) {
                    Picasso.with(context).load(songObj.getImage()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w :drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                } else {
                    Picasso.with(context).load("https://cdn.example/uploads/media/" + songObj.getImage()).placeholder(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w : drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
                }
            } else {
                // With no artwork at all, the placeholder resource itself is loaded, so the row
                // still gets a circular default image.
                Picasso.with(context).load(Utility.getT(context,"iswhite")? R.drawable.song_thumb_w :drw).transform(new CircleTransform()).into(holder.mBinding.rowPopularSongTvImage);
            }
        }


        // The bound position is stored on the clickable views so ViewHolder.onClick can report
        // which row was tapped; it is the position at bind time and is refreshed only when the row
        // is bound again.
        holder.mBinding.ivMore.setTag(i);
        holder.mBinding.rowPopularSongTvArtist.setTag(i);
        holder.mBinding.listSongMain.setTag(i);
        // Status 1 shows ic_downloaded, status 0 or 2 shows download_progress, and any other value
        // hides the icon.
        if(songObj.getStatus() == 1){
            holder.mBinding.imgD.setImageResource(R.drawable.ic_downloaded);
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
        }else if(songObj.getStatus() == 0 || songObj.getStatus() == 2){
            holder.mBinding.imgD.setVisibility(View.VISIBLE);
            holder.mBinding.imgD.setImageResource(R.drawable.download_progress);
        }else {
            holder.mBinding.imgD.setVisibility(View.GONE);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so both the previously highlighted row and the new
     * one are recolored.
     */
    public void setPos(int i){
        playPos=i;
        notifyDataSetChanged();
    }

    /**
     * Stops at the first track whose id matches, sets its like flag and rebinds only that row;
     * with no match, nothing changes and nothing is notified.
     */
    public void updateIfRequired(int id,boolean isLike,String ltl){
        for(int i=0;i<songArrayList.size();i++){
            if(songArrayList.get(i).getId() == id){
                songArrayList.get(i).setLike(isLike);
                notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Same lookup as above, but it sets the status that onBindViewHolder maps to the imgD icon.
     */
    public void updateIfRequired(int id,int s){
        for(int i=0;i<songArrayList.size();i++){
            if(songArrayList.get(i).getId() == id){
                songArrayList.get(i).setStatus(s);
                notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return songArrayList.size();
    }

    /**
     * Both callbacks receive the adapter position that was stored as the view tag during binding.
     */
    public interface OnSongClickListerner {
        void onSongClickRp(int index);

        void onSongMoreClickRp(int index);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding binding, ViewGroup parent) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.ivMore.setOnClickListener(this);
            mBinding.listSongMain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // ivMore goes to onSongMoreClickRp, and listSongMain, the only other view with this
            // listener, goes to onSongClickRp; without a listener, a tap does nothing.
            if (v == mBinding.ivMore) {
                if (onSongClickListerner != null) {
                    int i = (int) v.getTag();
                    onSongClickListerner.onSongMoreClickRp(i);
                }
            } else {
                if (onSongClickListerner != null) {
                    int i = (int) v.getTag();
                    onSongClickListerner.onSongClickRp(i);
                }
            }
        }
    }
}
