/*
 * Fills one row_recent_play row from plain values and wires its taps for the track-list adapters.
 * bind sets the texts, theme colours, image and download icon, and stores the row position as a
 * tag on each tappable view. listen, called once per row view, points those views at one listener
 * that reads the tag back. media turns a stored picture value into a loadable URL.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belbevan.R;
import com.belbevan.databinding.RowRecentPlayBinding;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

/**
 * Fills a row_recent_play row the way the track-list adapters do.
 */
final class TrackRow {
    static final String MEDIA = "https://s3.eu-central-1.amazonaws.com/content.example/uploads/media/";

    private TrackRow() {
    }

    /** A picture value as a full URL (bare file names live under the media path). */
    static String media(String picture) {
        // Any value containing http anywhere is used as is; otherwise, for example, song.jpg
        // becomes the MEDIA prefix followed by song.jpg.
        return picture.contains("http") ? picture : MEDIA + picture;
    }

    static boolean blank(String value) {
        // Null, whitespace-only and the exact name default.png all count as blank.
        return value == null || value.trim().length() == 0 || value.equals("default.png");
    }

    /**
     * imageUrl null shows the theme placeholder. status: 1 downloaded, 0 or 2 queued/in progress,
     * anything else no icon.
     */
    static void bind(Context context, RowRecentPlayBinding b, int position, String title, String artist, String imageUrl, int status) {
        b.rowPopularSongTvTitle.setText(title);
        b.rowPopularSongTvArtist.setText(artist);
        // Tags are written on every bind because recycled rows get reused for other positions, and
        // the click handler reads them back.
        b.ivMore.setTag(position);
        b.rowPopularSongTvArtist.setTag(position);
        b.listSongMain.setTag(position);
        // One theme flag picks both the colour set and the placeholder. True gives clrwtt/clrwt
        // and song_thumb_w; false gives white and song_thumb_b.
        boolean white = Utility.getT(context, "iswhite");
        b.rowPopularSongTvTitle.setTextColor(ContextCompat.getColor(context, white ? R.color.clrwtt : R.color.white));
        b.rowPopularSongTvArtist.setTextColor(ContextCompat.getColor(context, white ? R.color.clrwt : R.color.white));
        b.ivMore.setColorFilter(ContextCompat.getColor(context, white ? R.color.clrwtt : R.color.white));
        int placeholder = white ? R.drawable.song_thumb_w : R.drawable.song_thumb_b;
        if (imageUrl != null) {
            Picasso.with(context).load(imageUrl).placeholder(placeholder).transform(new CircleTransform()).into(b.rowPopularSongTvImage);
        } else {
            Picasso.with(context).load(placeholder).transform(new CircleTransform()).into(b.rowPopularSongTvImage);
        }
        if (status == 1) {
            b.imgD.setImageResource(R.drawable.ic_downloaded);
            b.imgD.setVisibility(View.VISIBLE);
        } else if (status == 0 || status == 2) {
            b.imgD.setImageResource(R.drawable.download_progress);
            b.imgD.setVisibility(View.VISIBLE);
        } else {
            b.imgD.setVisibility(View.GONE);
        }
    }

    /** The row taps: the "more" area forwards to ivMore. */
    static void listen(final RowRecentPlayBinding b, View.OnClickListener listener) {
        b.ivMore.setOnClickListener(listener);
        b.listSongMain.setOnClickListener(listener);
        // The shared listener is never attached to llr. Instead, performClick on ivMore sends the
        // tap to the listener with ivMore as the view, so the listener reads ivMore's tag.
        b.llr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b.ivMore.performClick();
            }
        });
    }
}
