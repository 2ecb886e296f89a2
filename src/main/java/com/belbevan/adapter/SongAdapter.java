/*
 * Binds a list of Download items to row_recent_play rows, each showing a title, an artist name, a
 * circle-cropped image and colours that depend on the theme. The constructor checks once whether a
 * "smubu" directory exists under the app's files directory. onBindViewHolder uses that flag to
 * decide whether to look for a saved "<id>.jpg" before trying remote images. Each bind writes the
 * row position into the tags of the clickable views, and ViewHolder.onClick reads those tags back
 * to report positions through OnSongClickListerner. updateIfRequired changes an item in the shared
 * list in place and rebinds only that row.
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
import com.belbevan.retrofit.model.Download;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnSongClickListerner onClickListener;
    private List<Download> downloadList;
    private RowRecentPlayBinding mBinding;
    File dir;
    boolean dirExists = false;


    public SongAdapter(Context context, OnSongClickListerner onClickListener, List<Download> downloadList) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.downloadList = downloadList;

        dir = new File(context.getFilesDir().getAbsolutePath(), "smubu");

        // This check runs only once, here, so a directory created after construction is not seen
        // by this adapter instance, and its rows keep using remote images.
        if (dir.exists()) {
            dirExists = true;
        }
    }

    @Override
    public SongAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it to the parent, because RecyclerView attaches
        // it itself. The mBinding field is overwritten on every call, so binds go through each
        // holder's own binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_recent_play, parent, false);
        return new ViewHolder(mBinding, parent);
    }

    @Override
    public void onBindViewHolder(SongAdapter.ViewHolder holder, int position) {
        // Tags hold the position at bind time, because the click handler has no other link back to
        // the list; only a rebind after a list change brings them up to date.
        holder.mBinding.ivMore.setTag(position);
        holder.mBinding.listSongMain.setTag(position);
        holder.mBinding.rowPopularSongTvTitle.setText(downloadList.get(position).getTitle());
        // Without an artist, the artist line is set to an empty string, which also clears text
        // left over when the row is recycled.
        if (downloadList.get(position).getArtist() != null) {
            holder.mBinding.rowPopularSongTvArtist.setText(downloadList.get(position).getArtist().getRealname());
        } else {
            holder.mBinding.rowPopularSongTvArtist.setText("");
        }


        // Colours are applied on every bind so that recycled rows follow the current value of
        // Utility.getT(context, "iswhite"). The else branch also dims the artist line to 85%
        // opacity.
        if (Utility.getT(context, "iswhite")) {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.clrwtt));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.clrwt));
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.clrwtt));
        } else {
            holder.mBinding.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.mBinding.rowPopularSongTvArtist.setAlpha(0.85f);
            holder.mBinding.ivMore.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
        Download playData = downloadList.get(position);
        String extension = ".jpg";
        // The local file name is the item id plus ".jpg", so id 42 looks for "42.jpg" inside
        // "smubu". When dirExists is false, myFile stays null and imgExist stays 0.
        String fileName = playData.getId() + extension;
        File myFile = null;
        int imgExist = 0;
        if (dirExists) {
            myFile = new File(dir, fileName);
            if (myFile.exists()) {
                imgExist = 1;
            } else {
                imgExist = 0;
            }
        }
        int resId = R.drawable.song_thumb_b;
        // Prefer a locally saved thumbnail, then the remote thumb, the picture and finally the artist image
        if (imgExist != 0)

        {
            Picasso.with(context)
                    .load(myFile)
                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                    .transform(new CircleTransform())
                    .into(holder.mBinding.rowPopularSongTvImage);
        } else

        {
            // Every remote branch uses the same theme placeholder and circle crop as the local
            // file; this one loads getThumb2() as it is.
            if (!playData.isThumbEmpty()) {
                Picasso.with(context)
                        .load(playData.getThumb2())
                        .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                        .transform(new CircleTransform())
                        .into(holder.mBinding.rowPopularSongTvImage);
            } else {

                if (!playData.isPictureEmpty()) {
                    // A picture value that contains "http" is loaded as it is. Otherwise it is
                    // treated as a bare file name and appended to the fixed media uploads base
                    // URL, so "cover.png" becomes that base followed by "cover.png".
                    if (playData.getPicture().contains("http")) {
                        Picasso.with(context)
                                .load(playData.getPicture())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                .transform(new CircleTransform())
                                .into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        Picasso.with(context)
                                .load("https://content.songstore.example/uploads/media/" + playData.getPicture())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                .transform(new CircleTransform())
                                .into(holder.mBinding.rowPopularSongTvImage);
                    }
                } else if (playData.getArtist() != null && playData.getArtist().getImage() != null) {
                    // This branch is entered when getImage() is non-null, but the "http" test and
                    // the direct load use getDirectImage(). Otherwise getImage() is appended to
                    // the avatars base URL.
                    if (playData.getArtist().getDirectImage().contains("http")) {
                        Picasso.with(context)
                                .load(playData.getArtist().getDirectImage())
                                .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                .transform(new CircleTransform())
                                .into(holder.mBinding.rowPopularSongTvImage);
                    } else {
                        if (playData.getArtist() != null)
                            Picasso.with(context)
                                    .load("https://content.songstore.example/uploads/avatars/" + playData.getArtist().getImage())
                                    .placeholder(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                                    .transform(new CircleTransform())
                                    .into(holder.mBinding.rowPopularSongTvImage);
                    }
                } else {
                    // With no thumb, picture or artist image, the theme drawable itself goes
                    // through Picasso, so it gets the same circle crop as real images.
                    Picasso.with(context)
                            .load(Utility.getT(context, "iswhite") ? R.drawable.song_thumb_w : resId)
                            .transform(new CircleTransform())
                            .into(holder.mBinding.rowPopularSongTvImage);
                }
            }
        }
        holder.mBinding.rowPopularSongTvArtist.setTag(position);
    }


    @Override
    public int getItemCount() {
        return downloadList.size();
    }

    /**
     * The holder listens on the more icon and the row body. A click on llr is forwarded as a click
     * on the more icon, so it also reports onSongMoreClick with that icon's position tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowRecentPlayBinding mBinding;

        public ViewHolder(RowRecentPlayBinding binding, View parent) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.ivMore.setOnClickListener(this);
            mBinding.listSongMain.setOnClickListener(this);
            binding.llr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.ivMore.performClick();
                }
            });


        }

        @Override
        public void onClick(View view) {
            // Each branch casts the clicked view's tag back to int. Clicks are ignored when no
            // listener was given.
            if (view == mBinding.ivMore) {
                if (onClickListener != null) {
                    int position = (int) view.getTag();
                    onClickListener.onSongMoreClick(position);
                }
            } else if (view == mBinding.rowPopularSongTvArtist) {
                if (onClickListener != null) {
                    int position = (int) view.getTag();
                    onClickListener.onArtistClick(position);
                }
            } else if (view == mBinding.listSongMain) {
                if (onClickListener != null) {
                    int position = (int) view.getTag();
                    onClickListener.onSongClick(position);
                }

            }
        }
    }

    public interface OnSongClickListerner {

        void onSongClick(int position);

        void onSongMoreClick(int position);

        void onArtistClick(int position);
    }

    /**
     * A linear search finds the first item whose id equals sid, updates its liked flag and like
     * count in the shared list, and rebinds only that row. With no match, id stays -1 and nothing
     * is notified.
     */
    public void updateIfRequired(int sid, boolean like, String totallike) {
        int id = -1;
        for (int i = 0; i <downloadList.size(); i++) {
            if (downloadList.get(i).getId() == sid) {
                id = i;
                downloadList.get(id).setLiked(like);
                downloadList.get(id).setTotallikes(totallike);
                break;
            }
        }
        if (id != -1)
            notifyItemChanged(id);
    }
}
