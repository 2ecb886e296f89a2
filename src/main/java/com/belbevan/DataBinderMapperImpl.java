/*
 * Maps layout ids and layout tag strings to data binding objects for 61 layouts, as a
 * DataBinderMapper subclass. A getDataBinder call first turns the caller's layout id into a dense
 * internal id from 1 to 61 through INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It
 * then hands off to one of two switch methods, chosen by (internalId - 1) / 50, which compare the
 * tag with the expected string and construct the matching BindingImpl. getLayoutId goes the other
 * way, from a tag string to a layout id, through the lazily loaded InnerLayoutIdLookup table, and
 * convertBrIdToString reads InnerBrLookup. All three lookup tables are static and filled once in
 * static initializers, and the mapper has no instance fields, so every instance behaves the same.
 */
package com.belbevan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.belbevan.databinding.ActivityAlbumDetailBindingImpl;
import com.belbevan.databinding.ActivityArtistDetailBindingImpl;
import com.belbevan.databinding.ActivityCompleteProfileBindingImpl;
import com.belbevan.databinding.ActivityEnterPhoneBindingImpl;
import com.belbevan.databinding.ActivityFavouritesBindingImpl;
import com.belbevan.databinding.ActivityForgotPassword2BindingImpl;
import com.belbevan.databinding.ActivityGenreBindingImpl;
import com.belbevan.databinding.ActivityLogin2BindingImpl;
import com.belbevan.databinding.ActivityLoginEmailBindingImpl;
import com.belbevan.databinding.ActivityLyricsBindingImpl;
import com.belbevan.databinding.ActivityMainBindingImpl;
import com.belbevan.databinding.ActivityOtpBindingImpl;
import com.belbevan.databinding.ActivityOtpPhoneBindingImpl;
import com.belbevan.databinding.ActivityPlayerListBindingImpl;
import com.belbevan.databinding.ActivityPremiumPlanBindingImpl;
import com.belbevan.databinding.ActivityResetPasswordBindingImpl;
import com.belbevan.databinding.ActivitySettingBindingImpl;
import com.belbevan.databinding.ActivitySplash2BindingImpl;
import com.belbevan.databinding.ActivityWelcome2BindingImpl;
import com.belbevan.databinding.CustomPasswordDialogBindingImpl;
import com.belbevan.databinding.CustomPlaylistDialogBindingImpl;
import com.belbevan.databinding.CustomRowCountryBindingImpl;
import com.belbevan.databinding.CustomSearchTabsBindingImpl;
import com.belbevan.databinding.CustomSongDialogBindingImpl;
import com.belbevan.databinding.CustomTablayoutBindingImpl;
import com.belbevan.databinding.DialogChangeEmailBindingImpl;
import com.belbevan.databinding.DialogChangePhoneBindingImpl;
import com.belbevan.databinding.DialogDownloadQualityBindingImpl;
import com.belbevan.databinding.DialogOptionUserPlaylistBindingImpl;
import com.belbevan.databinding.FragmentAdvertisementBindingImpl;
import com.belbevan.databinding.FragmentArtistListLibraryBindingImpl;
import com.belbevan.databinding.FragmentContainerBindingImpl;
import com.belbevan.databinding.FragmentExploreBindingImpl;
import com.belbevan.databinding.FragmentLibraryBindingImpl;
import com.belbevan.databinding.FragmentPlayListLibraryBindingImpl;
import com.belbevan.databinding.FragmentPlayerSongBindingImpl;
import com.belbevan.databinding.FragmentSearchBindingImpl;
import com.belbevan.databinding.FragmentSearchDetailsBindingImpl;
import com.belbevan.databinding.FragmentSuggestionBindingImpl;
import com.belbevan.databinding.ListSongBindingImpl;
import com.belbevan.databinding.ListSongWaitingBindingImpl;
import com.belbevan.databinding.RowArtistGridBindingImpl;
import com.belbevan.databinding.RowArtistLibraryBindingImpl;
import com.belbevan.databinding.RowArtistListBindingImpl;
import com.belbevan.databinding.RowAudioQualityBindingImpl;
import com.belbevan.databinding.RowDialogPlaylistBindingImpl;
import com.belbevan.databinding.RowDownloadQualityBindingImpl;
import com.belbevan.databinding.RowErrorMessageBindingImpl;
import com.belbevan.databinding.RowExplorePlaylistBindingImpl;
import com.belbevan.databinding.RowHomePlaylistBindingImpl;
import com.belbevan.databinding.RowHomeSingleSongBindingImpl;
import com.belbevan.databinding.RowHomeSongsBindingImpl;
import com.belbevan.databinding.RowMyPlaylistBindingImpl;
import com.belbevan.databinding.RowNewGenreBindingImpl;
import com.belbevan.databinding.RowNewReleasesBindingImpl;
import com.belbevan.databinding.RowPremiumPlanBindingImpl;
import com.belbevan.databinding.RowPremiumPlanListBindingImpl;
import com.belbevan.databinding.RowRecentPlayAdBindingImpl;
import com.belbevan.databinding.RowRecentPlayBindingImpl;
import com.belbevan.databinding.RowSongsUserPlaylistBindingImpl;
import com.belbevan.databinding.RowTopSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two switch methods, and an entry in
 * InnerLayoutIdLookup. Adding or removing a layout without touching all four makes getDataBinder
 * and getLayoutId disagree, or makes one of them return null or 0 for a layout the other accepts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The LAYOUT_ constants are dense internal ids numbered 1 through 61 with no gaps. 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, so 0 can only mean a layout
   * this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 1;
  
  private static final int LAYOUT_ACTIVITYARTISTDETAIL = 2;
  
  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 3;
  
  private static final int LAYOUT_ACTIVITYENTERPHONE = 4;
  
  private static final int LAYOUT_ACTIVITYFAVOURITES = 5;
  
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD2 = 6;
  
  private static final int LAYOUT_ACTIVITYGENRE = 7;
  
  private static final int LAYOUT_ACTIVITYLOGIN2 = 8;
  
  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 9;
  
  private static final int LAYOUT_ACTIVITYLYRICS = 10;
  
  private static final int LAYOUT_ACTIVITYMAIN = 11;
  
  private static final int LAYOUT_ACTIVITYOTP = 12;
  
  private static final int LAYOUT_ACTIVITYOTPPHONE = 13;
  
  private static final int LAYOUT_ACTIVITYPLAYERLIST = 14;
  
  private static final int LAYOUT_ACTIVITYPREMIUMPLAN = 15;
  
  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 16;
  
  private static final int LAYOUT_ACTIVITYSETTING = 17;
  
  private static final int LAYOUT_ACTIVITYSPLASH2 = 18;
  
  private static final int LAYOUT_ACTIVITYWELCOME2 = 19;
  
  private static final int LAYOUT_CUSTOMPASSWORDDIALOG = 20;
  
  private static final int LAYOUT_CUSTOMPLAYLISTDIALOG = 21;
  
  private static final int LAYOUT_CUSTOMROWCOUNTRY = 22;
  
  private static final int LAYOUT_CUSTOMSEARCHTABS = 23;
  
  private static final int LAYOUT_CUSTOMSONGDIALOG = 24;
  
  private static final int LAYOUT_CUSTOMTABLAYOUT = 25;
  
  private static final int LAYOUT_DIALOGCHANGEEMAIL = 26;
  
  private static final int LAYOUT_DIALOGCHANGEPHONE = 27;
  
  private static final int LAYOUT_DIALOGDOWNLOADQUALITY = 28;
  
  private static final int LAYOUT_DIALOGOPTIONUSERPLAYLIST = 29;
  
  private static final int LAYOUT_FRAGMENTADVERTISEMENT = 30;
  
  private static final int LAYOUT_FRAGMENTARTISTLISTLIBRARY = 31;
  
  private static final int LAYOUT_FRAGMENTCONTAINER = 32;
  
  private static final int LAYOUT_FRAGMENTEXPLORE = 33;
  
  private static final int LAYOUT_FRAGMENTLIBRARY = 34;
  
  private static final int LAYOUT_FRAGMENTPLAYLISTLIBRARY = 35;
  
  private static final int LAYOUT_FRAGMENTPLAYERSONG = 36;
  
  private static final int LAYOUT_FRAGMENTSEARCH = 37;
  
  private static final int LAYOUT_FRAGMENTSEARCHDETAILS = 38;
  
  private static final int LAYOUT_FRAGMENTSUGGESTION = 39;
  
  private static final int LAYOUT_LISTSONG = 40;
  
  private static final int LAYOUT_LISTSONGWAITING = 41;
  
  private static final int LAYOUT_ROWARTISTGRID = 42;
  
  private static final int LAYOUT_ROWARTISTLIBRARY = 43;
  
  private static final int LAYOUT_ROWARTISTLIST = 44;
  
  private static final int LAYOUT_ROWAUDIOQUALITY = 45;
  
  private static final int LAYOUT_ROWDIALOGPLAYLIST = 46;
  
  private static final int LAYOUT_ROWDOWNLOADQUALITY = 47;
  
  private static final int LAYOUT_ROWERRORMESSAGE = 48;
  
  private static final int LAYOUT_ROWEXPLOREPLAYLIST = 49;
  
  /**
   * Id 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder's bucket arithmetic.
   */
  private static final int LAYOUT_ROWHOMEPLAYLIST = 50;
  
  /**
   * Id 51 starts the second bucket, since (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1 and not in the first switch.
   */
  private static final int LAYOUT_ROWHOMESINGLESONG = 51;
  
  private static final int LAYOUT_ROWHOMESONGS = 52;
  
  private static final int LAYOUT_ROWMYPLAYLIST = 53;
  
  private static final int LAYOUT_ROWNEWGENRE = 54;
  
  private static final int LAYOUT_ROWNEWRELEASES = 55;
  
  private static final int LAYOUT_ROWPREMIUMPLAN = 56;
  
  private static final int LAYOUT_ROWPREMIUMPLANLIST = 57;
  
  private static final int LAYOUT_ROWRECENTPLAY = 58;
  
  private static final int LAYOUT_ROWRECENTPLAYAD = 59;
  
  private static final int LAYOUT_ROWSONGSUSERPLAYLIST = 60;
  
  /**
   * The highest id, 61, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. A new layout would take 62 and still fall in bucket 1, as (62 - 1)
   * / 50 = 1.
   */
  private static final int LAYOUT_ROWTOPSEARCH = 61;
  
  /**
   * Keyed by the R.layout constant the caller passes to getDataBinder, with the internal id above
   * as the value. The capacity of 61 is only an initial size, so adding entries beyond it still
   * works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);
  
  static {
    // Filled once when the class is initialized, before any getDataBinder call can run. Every
    // internal id from 1 to 61 appears exactly once as a value, and a layout left out of this
    // block makes getDataBinder return null for it even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_artist_detail, LAYOUT_ACTIVITYARTISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_phone, LAYOUT_ACTIVITYENTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourites, LAYOUT_ACTIVITYFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_2, LAYOUT_ACTIVITYFORGOTPASSWORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_genre, LAYOUT_ACTIVITYGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lyrics, LAYOUT_ACTIVITYLYRICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_phone, LAYOUT_ACTIVITYOTPPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_list, LAYOUT_ACTIVITYPLAYERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_plan, LAYOUT_ACTIVITYPREMIUMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_2, LAYOUT_ACTIVITYSPLASH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_2, LAYOUT_ACTIVITYWELCOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_password_dialog, LAYOUT_CUSTOMPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_playlist_dialog, LAYOUT_CUSTOMPLAYLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_row_country, LAYOUT_CUSTOMROWCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_search_tabs, LAYOUT_CUSTOMSEARCHTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_song_dialog, LAYOUT_CUSTOMSONGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tablayout, LAYOUT_CUSTOMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_email, LAYOUT_DIALOGCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_phone, LAYOUT_DIALOGCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_quality, LAYOUT_DIALOGDOWNLOADQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_option_user_playlist, LAYOUT_DIALOGOPTIONUSERPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advertisement, LAYOUT_FRAGMENTADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_artist_list_library, LAYOUT_FRAGMENTARTISTLISTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list_library, LAYOUT_FRAGMENTPLAYLISTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_song, LAYOUT_FRAGMENTPLAYERSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_details, LAYOUT_FRAGMENTSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestion, LAYOUT_FRAGMENTSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_song, LAYOUT_LISTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_song_waiting, LAYOUT_LISTSONGWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_artist_grid, LAYOUT_ROWARTISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_artist_library, LAYOUT_ROWARTISTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_artist_list, LAYOUT_ROWARTISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_audio_quality, LAYOUT_ROWAUDIOQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dialog_playlist, LAYOUT_ROWDIALOGPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_download_quality, LAYOUT_ROWDOWNLOADQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_error_message, LAYOUT_ROWERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_explore_playlist, LAYOUT_ROWEXPLOREPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_playlist, LAYOUT_ROWHOMEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_single_song, LAYOUT_ROWHOMESINGLESONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_songs, LAYOUT_ROWHOMESONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_my_playlist, LAYOUT_ROWMYPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_genre, LAYOUT_ROWNEWGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_releases, LAYOUT_ROWNEWRELEASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_premium_plan, LAYOUT_ROWPREMIUMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_premium_plan_list, LAYOUT_ROWPREMIUMPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recent_play, LAYOUT_ROWRECENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recent_play_ad, LAYOUT_ROWRECENTPLAYAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_songs_user_playlist, LAYOUT_ROWSONGSUSERPLAYLIST);
    // The last of the 61 entries. Each key here has a tag string in InnerLayoutIdLookup that maps
    // back to the same R.layout constant, which keeps the two lookup directions consistent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_top_search, LAYOUT_ROWTOPSEARCH);
  }
  
  /**
   * Builds bindings for internal ids 1 to 50, the first bucket chosen by getDataBinder. Each case
   * accepts only the exact tag string recorded for its layout: the layout path plus an _0 suffix.
   * Any other tag throws, so passing a layout id that does not match the view's actual tag fails
   * loudly and does not build the wrong binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switching on the dense internal id keeps this switch's case labels in the small contiguous
    // range 1 to 50.
    switch(internalId) {
      case  LAYOUT_ACTIVITYALBUMDETAIL: {
        // Calling equals on the string literal, not on tag, means a tag of any other type, or
        // null, simply yields false. That case falls through to the throw below and does not raise
        // a NullPointerException or ClassCastException.
        if ("layout/activity_album_detail_0".equals(tag)) {
          return new ActivityAlbumDetailBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag through string
        // concatenation. A view tagged layout/activity_main_0 passed with the album detail layout
        // id therefore reports both names in one message.
        throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTISTDETAIL: {
        if ("layout/activity_artist_detail_0".equals(tag)) {
          return new ActivityArtistDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_artist_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
        if ("layout/activity_complete_profile_0".equals(tag)) {
          return new ActivityCompleteProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTERPHONE: {
        if ("layout/activity_enter_phone_0".equals(tag)) {
          return new ActivityEnterPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITES: {
        if ("layout/activity_favourites_0".equals(tag)) {
          return new ActivityFavouritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourites is invalid. Received: " + tag);
      }
      // The layout name already ends in _2, so the expected tag is that name with _0 appended
      // after it, giving layout/activity_forgot_password_2_0. Dropping either suffix makes the
      // match fail.
      case  LAYOUT_ACTIVITYFORGOTPASSWORD2: {
        if ("layout/activity_forgot_password_2_0".equals(tag)) {
          return new ActivityForgotPassword2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENRE: {
        if ("layout/activity_genre_0".equals(tag)) {
          return new ActivityGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN2: {
        if ("layout/activity_login_2_0".equals(tag)) {
          return new ActivityLogin2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINEMAIL: {
        if ("layout/activity_login_email_0".equals(tag)) {
          return new ActivityLoginEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLYRICS: {
        if ("layout/activity_lyrics_0".equals(tag)) {
          return new ActivityLyricsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lyrics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTP: {
        if ("layout/activity_otp_0".equals(tag)) {
          return new ActivityOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPPHONE: {
        if ("layout/activity_otp_phone_0".equals(tag)) {
          return new ActivityOtpPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERLIST: {
        if ("layout/activity_player_list_0".equals(tag)) {
          return new ActivityPlayerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREMIUMPLAN: {
        if ("layout/activity_premium_plan_0".equals(tag)) {
          return new ActivityPremiumPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH2: {
        if ("layout/activity_splash_2_0".equals(tag)) {
          return new ActivitySplash2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME2: {
        if ("layout/activity_welcome_2_0".equals(tag)) {
          return new ActivityWelcome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPASSWORDDIALOG: {
        if ("layout/custom_password_dialog_0".equals(tag)) {
          return new CustomPasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_password_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPLAYLISTDIALOG: {
        if ("layout/custom_playlist_dialog_0".equals(tag)) {
          return new CustomPlaylistDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_playlist_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMROWCOUNTRY: {
        if ("layout/custom_row_country_0".equals(tag)) {
          return new CustomRowCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_row_country is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSEARCHTABS: {
        if ("layout/custom_search_tabs_0".equals(tag)) {
          return new CustomSearchTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_search_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMSONGDIALOG: {
        if ("layout/custom_song_dialog_0".equals(tag)) {
          return new CustomSongDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_song_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTABLAYOUT: {
        if ("layout/custom_tablayout_0".equals(tag)) {
          return new CustomTablayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tablayout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEEMAIL: {
        if ("layout/dialog_change_email_0".equals(tag)) {
          return new DialogChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPHONE: {
        if ("layout/dialog_change_phone_0".equals(tag)) {
          return new DialogChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADQUALITY: {
        if ("layout/dialog_download_quality_0".equals(tag)) {
          return new DialogDownloadQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPTIONUSERPLAYLIST: {
        if ("layout/dialog_option_user_playlist_0".equals(tag)) {
          return new DialogOptionUserPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_option_user_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVERTISEMENT: {
        if ("layout/fragment_advertisement_0".equals(tag)) {
          return new FragmentAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advertisement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTISTLISTLIBRARY: {
        if ("layout/fragment_artist_list_library_0".equals(tag)) {
          return new FragmentArtistListLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_artist_list_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTAINER: {
        if ("layout/fragment_container_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTLIBRARY: {
        if ("layout/fragment_play_list_library_0".equals(tag)) {
          return new FragmentPlayListLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_list_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERSONG: {
        if ("layout/fragment_player_song_0".equals(tag)) {
          return new FragmentPlayerSongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_song is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDETAILS: {
        if ("layout/fragment_search_details_0".equals(tag)) {
          return new FragmentSearchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUGGESTION: {
        if ("layout/fragment_suggestion_0".equals(tag)) {
          return new FragmentSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggestion is invalid. Received: " + tag);
      }
      // list_song and list_song_waiting are separate layouts with separate tags. A view from one,
      // passed with the other's layout id, reaches the throw in its case.
      case  LAYOUT_LISTSONG: {
        if ("layout/list_song_0".equals(tag)) {
          return new ListSongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_song is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSONGWAITING: {
        if ("layout/list_song_waiting_0".equals(tag)) {
          return new ListSongWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_song_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWARTISTGRID: {
        if ("layout/row_artist_grid_0".equals(tag)) {
          return new RowArtistGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_artist_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWARTISTLIBRARY: {
        if ("layout/row_artist_library_0".equals(tag)) {
          return new RowArtistLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_artist_library is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWARTISTLIST: {
        if ("layout/row_artist_list_0".equals(tag)) {
          return new RowArtistListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_artist_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWAUDIOQUALITY: {
        if ("layout/row_audio_quality_0".equals(tag)) {
          return new RowAudioQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_audio_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDIALOGPLAYLIST: {
        if ("layout/row_dialog_playlist_0".equals(tag)) {
          return new RowDialogPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dialog_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDOWNLOADQUALITY: {
        if ("layout/row_download_quality_0".equals(tag)) {
          return new RowDownloadQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_download_quality is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWERRORMESSAGE: {
        if ("layout/row_error_message_0".equals(tag)) {
          return new RowErrorMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_error_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEXPLOREPLAYLIST: {
        if ("layout/row_explore_playlist_0".equals(tag)) {
          return new RowExplorePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_explore_playlist is invalid. Received: " + tag);
      }
      // Id 50, the last case of the first bucket. Anything from 51 up is routed to
      // internalGetViewDataBinding1.
      case  LAYOUT_ROWHOMEPLAYLIST: {
        if ("layout/row_home_playlist_0".equals(tag)) {
          return new RowHomePlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_playlist is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. getDataBinder routes only ids 1 to 50 to this
    // method and each of them has a case, so this line does not run for calls from there.
    return null;
  }

  /**
   * Second bucket, holding internal ids 51 to 61 with the same tag check and throw pattern as
   * internalGetViewDataBinding0. Splitting the cases this way keeps each switch to at most 50
   * cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First id of this bucket: getDataBinder computes (51 - 1) / 50 = 1 and sends it here.
      case  LAYOUT_ROWHOMESINGLESONG: {
        if ("layout/row_home_single_song_0".equals(tag)) {
          return new RowHomeSingleSongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_single_song is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMESONGS: {
        if ("layout/row_home_songs_0".equals(tag)) {
          return new RowHomeSongsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_songs is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYPLAYLIST: {
        if ("layout/row_my_playlist_0".equals(tag)) {
          return new RowMyPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWGENRE: {
        if ("layout/row_new_genre_0".equals(tag)) {
          return new RowNewGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWRELEASES: {
        if ("layout/row_new_releases_0".equals(tag)) {
          return new RowNewReleasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_new_releases is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPREMIUMPLAN: {
        if ("layout/row_premium_plan_0".equals(tag)) {
          return new RowPremiumPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_premium_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPREMIUMPLANLIST: {
        if ("layout/row_premium_plan_list_0".equals(tag)) {
          return new RowPremiumPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_premium_plan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECENTPLAY: {
        if ("layout/row_recent_play_0".equals(tag)) {
          return new RowRecentPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recent_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECENTPLAYAD: {
        if ("layout/row_recent_play_ad_0".equals(tag)) {
          return new RowRecentPlayAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recent_play_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSONGSUSERPLAYLIST: {
        if ("layout/row_songs_user_playlist_0".equals(tag)) {
          return new RowSongsUserPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_songs_user_playlist is invalid. Received: " + tag);
      }
      // Id 61, the highest internal id. A layout added after it would get 62, which the bucket
      // arithmetic also sends to this method.
      case  LAYOUT_ROWTOPSEARCH: {
        if ("layout/row_top_search_0".equals(tag)) {
          return new RowTopSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_top_search is invalid. Received: " + tag);
      }
    }
    // Reached for ids 62 to 100, which the bucket formula would send here but which no table entry
    // currently produces. The caller then receives null.
    return null;
  }

  /**
   * Returns a new binding for a single root view. The R.layout value passes through
   * INTERNAL_LAYOUT_ID_LOOKUP to an internal id, then a bucket switch picks one of the two
   * internalGetViewDataBinding methods, which compare the view's tag with the expected string. An
   * unknown layout id gives null, a known id with a null tag throws RuntimeException, and a known
   * id with a wrong tag throws IllegalArgumentException from the bucket method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, and 0 is never a valid internal id.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag check. An unknown id skips straight to the final return
    // null, so the view is not touched for it.
    if(internalId > 0) {
      // The tag is read only from the root view passed in; child views are not examined.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag at all is treated as an error, unlike the unknown-id path,
        // which quietly returns null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the bucket. Id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0,
      // and id 51 gives 50 / 50 = 1. So ids 1 to 50 go to internalGetViewDataBinding0 and ids 51
      // to 61 go to internalGetViewDataBinding1.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 61 land here. Any id from 101 up would match neither case and fall through to
        // the return null below.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null here means this mapper does not handle layoutId.
    return null;
  }

  /**
   * Overload for a binding whose root is several views. It looks up the layout in the same way as
   * the single-view version, checks the tag of the first view only, and throws if that tag is
   * null. No case here builds a binding from a view array, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means an unknown layout.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; later elements of views are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached directly for an unknown layout id, in which case no view in the array is
    // inspected.
    return null;
  }

  /**
   * Reverse of the tag checks in the switch methods. It maps a tag string back to its R.layout
   * value through InnerLayoutIdLookup and returns 0 for a null or unrecognised tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so a null query never triggers
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // so the 61-entry map is built only when a non-null tag is first looked up. Matching is exact:
    // layout/activity_main_0 is found, but layout/activity_main without the suffix, or with a
    // different suffix, is not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly for a missing key would
    // unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a BR id to its name through InnerBrLookup. Only id 0 is registered, so 0 yields
   * _all and every other id yields null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on. That is exactly one: a new instance of the base
   * adapters mapper from the data binding library, created on each call, so repeated calls return
   * distinct objects in a list of size 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id to name table. It is initialized the first time convertBrIdToString reads
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 2 although only one entry is put. SparseArray grows as needed, so
     * this is only a sizing hint.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to _all; no other ids are registered.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag string to R.layout table used by getLayoutId. Like InnerBrLookup, it is
   * loaded lazily on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 61 equals the entry count, but HashMap rounds it to 64 buckets with a resize
     * threshold of 0.75 * 64 = 48. Putting all 61 entries therefore causes one resize while the
     * static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key is the layout path followed by _0, the same string the matching switch case
      // compares with the view's tag. Keys and values must stay consistent with those cases, or
      // getLayoutId and getDataBinder will disagree about the same layout.
      sKeys.put("layout/activity_album_detail_0", R.layout.activity_album_detail);
      sKeys.put("layout/activity_artist_detail_0", R.layout.activity_artist_detail);
      sKeys.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
      sKeys.put("layout/activity_enter_phone_0", R.layout.activity_enter_phone);
      sKeys.put("layout/activity_favourites_0", R.layout.activity_favourites);
      sKeys.put("layout/activity_forgot_password_2_0", R.layout.activity_forgot_password_2);
      sKeys.put("layout/activity_genre_0", R.layout.activity_genre);
      sKeys.put("layout/activity_login_2_0", R.layout.activity_login_2);
      sKeys.put("layout/activity_login_email_0", R.layout.activity_login_email);
      sKeys.put("layout/activity_lyrics_0", R.layout.activity_lyrics);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_otp_phone_0", R.layout.activity_otp_phone);
      sKeys.put("layout/activity_player_list_0", R.layout.activity_player_list);
      sKeys.put("layout/activity_premium_plan_0", R.layout.activity_premium_plan);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_2_0", R.layout.activity_splash_2);
      sKeys.put("layout/activity_welcome_2_0", R.layout.activity_welcome_2);
      sKeys.put("layout/custom_password_dialog_0", R.layout.custom_password_dialog);
      sKeys.put("layout/custom_playlist_dialog_0", R.layout.custom_playlist_dialog);
      sKeys.put("layout/custom_row_country_0", R.layout.custom_row_country);
      sKeys.put("layout/custom_search_tabs_0", R.layout.custom_search_tabs);
      sKeys.put("layout/custom_song_dialog_0", R.layout.custom_song_dialog);
      sKeys.put("layout/custom_tablayout_0", R.layout.custom_tablayout);
      sKeys.put("layout/dialog_change_email_0", R.layout.dialog_change_email);
      sKeys.put("layout/dialog_change_phone_0", R.layout.dialog_change_phone);
      sKeys.put("layout/dialog_download_quality_0", R.layout.dialog_download_quality);
      sKeys.put("layout/dialog_option_user_playlist_0", R.layout.dialog_option_user_playlist);
      sKeys.put("layout/fragment_advertisement_0", R.layout.fragment_advertisement);
      sKeys.put("layout/fragment_artist_list_library_0", R.layout.fragment_artist_list_library);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_play_list_library_0", R.layout.fragment_play_list_library);
      sKeys.put("layout/fragment_player_song_0", R.layout.fragment_player_song);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_details_0", R.layout.fragment_search_details);
      sKeys.put("layout/fragment_suggestion_0", R.layout.fragment_suggestion);
      sKeys.put("layout/list_song_0", R.layout.list_song);
      sKeys.put("layout/list_song_waiting_0", R.layout.list_song_waiting);
      sKeys.put("layout/row_artist_grid_0", R.layout.row_artist_grid);
      sKeys.put("layout/row_artist_library_0", R.layout.row_artist_library);
      sKeys.put("layout/row_artist_list_0", R.layout.row_artist_list);
      sKeys.put("layout/row_audio_quality_0", R.layout.row_audio_quality);
      sKeys.put("layout/row_dialog_playlist_0", R.layout.row_dialog_playlist);
      sKeys.put("layout/row_download_quality_0", R.layout.row_download_quality);
      sKeys.put("layout/row_error_message_0", R.layout.row_error_message);
      sKeys.put("layout/row_explore_playlist_0", R.layout.row_explore_playlist);
      sKeys.put("layout/row_home_playlist_0", R.layout.row_home_playlist);
      sKeys.put("layout/row_home_single_song_0", R.layout.row_home_single_song);
      sKeys.put("layout/row_home_songs_0", R.layout.row_home_songs);
      sKeys.put("layout/row_my_playlist_0", R.layout.row_my_playlist);
      sKeys.put("layout/row_new_genre_0", R.layout.row_new_genre);
      sKeys.put("layout/row_new_releases_0", R.layout.row_new_releases);
      sKeys.put("layout/row_premium_plan_0", R.layout.row_premium_plan);
      sKeys.put("layout/row_premium_plan_list_0", R.layout.row_premium_plan_list);
      sKeys.put("layout/row_recent_play_0", R.layout.row_recent_play);
      sKeys.put("layout/row_recent_play_ad_0", R.layout.row_recent_play_ad);
      sKeys.put("layout/row_songs_user_playlist_0", R.layout.row_songs_user_playlist);
      // The last of the 61 entries, matching the LAYOUT_ROWTOPSEARCH entry in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/row_top_search_0", R.layout.row_top_search);
    }
  }
}
