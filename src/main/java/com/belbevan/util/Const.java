/*
 * Holds string labels, plus one int and two digit strings, that other code reads directly as
 * Const.NAME; there are no methods. The fields are static but not final, so an assignment anywhere
 * changes what every later reader sees. For the same reason they are not compile-time constants
 * and cannot serve as switch case labels. Values are not unique: several groups reuse bare words
 * such as Play, Like and Share, so a value alone does not show which field produced it.
 */
package com.belbevan.util;

public class Const {

    /**
     * This opening run mixes styles: some values carry their prefix in the text (S_Home,
     * PN_Clicked), while others such as Welcome and Splash are bare words.
     */
    public static String S_WELCOME = "Welcome";
    public static String S_SPLASH = "Splash";
    public static String PN_CLICKED = "PN_Clicked";
    public static String PN_PLAYSTORE = "PN_PlayStore";
    public static String PN_RECEIVED = "PN_Received";
    /**
     * These two differ only by their Home or MyMusic suffix. SC_RECENTPLAY_HOME and
     * SC_RECENTPLAY_MYMUSIC below hold different text (SC_RecentPlayHome), so the two pairs never
     * compare equal.
     */
    public static String E_SL_RECENT_HOME = "RecentlyPlayedHome";
    public static String E_SL_RECENT_MYMUSIC = "RecentlyPlayedMyMusic";
    /**
     * The AD_, ALD_, GD_ and PD_ runs repeat the same actions, but each value starts with its own
     * prefix, so AD_Play and PD_Play stay distinct strings.
     */
    public static String AD_PLAY = "AD_Play";
    public static String AD_SHUFFLE = "AD_Shuffle";
    public static String AD_FOLLOW = "AD_Follow";
    public static String AD_REMOVE_FOLLOW = "AD_RemoveFromFollow";
    public static String AD_SHARE = "AD_Share";
    public static String ALD_PLAY = "ALD_Play";
    public static String ALD_SHUFFLE = "ALD_Shuffle";
    public static String ALD_FOLLOW = "ALD_Follow";
    public static String ALD_REMOVE_FOLLOW = "ALD_RemoveFromFollow";
    public static String ALD_SHARE = "ALD_Share";
    /**
     * GD_ has only play, shuffle and share entries; unlike AD_, ALD_ and PD_, it has no follow or
     * remove-follow value.
     */
    public static String GD_PLAY = "GD_Play";
    public static String GD_SHUFFLE = "GD_Shuffle";
    public static String GD_SHARE = "GD_Share";
    public static String PD_PLAY = "PD_Play";
    public static String PD_FOLLOW = "PD_Follow";
    public static String PD_REMOVE_FOLLOW = "PD_RemoveFromFollow";
    public static String PD_SHUFFLE = "PD_Shuffle";
    public static String PD_SHARE = "PD_Share";
    /**
     * These keep S_ in their text, while the tab fields further down hold HomeTab and similar, so
     * S_HOME never equals S_TAB_HOME.
     */
    public static String S_HOME = "S_Home";
    public static String S_MY_MUSIC = "S_MyMusic";
    public static String S_EXPLORE = "S_Explore";
    public static String S_SEARCH = "S_Search";
    /**
     * These values end in Tab but are separate strings from the S_TAB_ values, for example TopTab
     * versus HomeTab.
     */
    public static String E_TOP_SEARCH = "TopTab";
    public static String E_ARTIST_SEARCH = "ArtistTab";
    public static String E_TRACK_SEARCH = "TrackTab";
    /**
     * Every E_VA_ value begins with VM_ rather than VA_, so a prefix test on the text must use
     * VM_.
     */
    public static String E_VA_PLAYLISTE = "VM_PlaylistsExplore";
    public static String E_VA_PLAYLISTS = "VM_PlaylistSongs";
    public static String E_VA_USERPLAYLIST = "VM_UserPlaylist";
    public static String E_VA_ARTISTS = "VM_ArtistSongs";
    public static String E_VA_GENRES = "VM_GenreSongs";
    public static String E_VA_DOWNLOADS = "VM_DownloadedSongs";
    /**
     * E_LYRICS and S_LYRICS a few lines below both hold Lyrics, so an equals check between them
     * succeeds.
     */
    public static String E_LYRICS = "Lyrics";
    public static String S_UPS = "S_UserPlayList";
    public static String S_RESET_PASS = "ResetPassword";
    public static String S_LYRICS = "Lyrics";
    public static String S_PLAYER_MAIN = "PlayerMain";
    public static String S_FROM_FULL_SCREEN = "S_FullScreen";
    public static String S_CRETAE_ACCOUNT = "CreateAccount";
    public static String S_SETTINGS = "Settings";
    public static String C_PLAYER_BUTTON_CLICK = "FullScreenPlayerButtons";
    public static String S_COMPLETE_PROFILE = "CompleteProfile";
    public static String S_DOWNLOADS = "Downloads";
    public static String S_OTP_PHONE = "OTPPhone";
    public static String C_3DOTS_BUTTON_CLICK = "3DotsButtonClick";
    public static String S_OTP = "OtpVerify";
    public static String S_VERIFY_EMAIL = "VerifyEmail";
    public static String S_LOGIN_PHONE = "LoginPhone";
    public static String S_LOGIN_OPTIONS = "LoginOptions";
    public static String S_FORGOT_PASS = "ForgotPassword";
    public static String S_FAV = "Favourites";
    public static String S_AUDIO_SETTINGS = "AudioSettings";
    public static String S_ARTIST = "ArtistDetail";
    public static String S_ALBUM = "AlbumDetail";
    public static String S_PLAYLIST = "PlaylistDetail";
    public static String S_GENRE = "GenreDetail";
    public static String S_PLAYLIST_USER = "UserPlaylistDetail";

    public static String S_TAB_HOME = "HomeTab";
    public static String S_TAB_MYMUSIC = "MyMusicTab";
    public static String S_TAB_SEARCH = "SearchTab";
    public static String S_TAB_EXPLORE = "ExploreTab";
    /**
     * These two differ only by their Settings or Home suffix; S_VERIFY_EMAIL holds the plain
     * VerifyEmail.
     */
    public static String E_VERIFY_EMAIL_SETTINGS = "VerifyEmailSettings";

    public static String E_VERIFY_EMAIL_HOME = "VerifyEmailHome";

    /**
     * TD_ values carry TD_ in their text, unlike the E_3_ group further down, which uses bare
     * words.
     */
    public static String TD_PLAY_LATER = "TD_PlayLater";
    public static String TD_SHARE = "TD_Share";
    public static String TD_ADD_TO_PLAYLIST = "TD_AddToPlaylist";
    public static String TD_DOWNLOAD = "TD_Download";
    public static String TD_GO_TO_ARTIST = "TD_GoToArtist";
    public static String TD_FROM_FULLSCREEN = "TD_FromFullScreen";
    public static String TD_FROM_OTHER = "TD_FromOther";

    public static String TD_PLAY_NEXT = "TD_PlayNext";

    public static String VIEW_DOWNLOADS = "View_Downloads";
    /**
     * Ad_Row is the only int field. Dwnld_Ad_Cnt and Play_Ad_Cnt hold digits as strings, so
     * numeric use needs parsing: Integer.parseInt(Play_Ad_Cnt) gives 5, and non-digit text
     * assigned here would only fail at that parse.
     */
    public static int Ad_Row = 7;
    public static String Dwnld_Ad_Cnt = "3";
    public static String Play_Ad_Cnt = "5";
    public static String TD_REMOVE_DOWNLOAD = "TD_RemoveFromDownload";
    public static String TD_LIKE = "TD_Like";

    public static String TD_REMOVE_LIKE = "TD_RemoveFromLike";

    /**
     * E_3_ values are bare words that E_FP_ and E_BP_ reuse; E_3_LIKE, E_FP_LIKE and E_BP_LIKE all
     * equal Like.
     */
    public static String E_3_PLAY_NEXT = "PlayNext";
    public static String E_3_PLAY_LATER = "PlayLater";
    public static String E_3_LIKE = "Like";

    public static String S_FAV_PLAYLIST = "FavPlaylist";

    public static String E_3_REMOVE_LIKE = "RemoveFromLike";

    public static String E_3_SHARE = "Share";

    public static String E_3_ADD_TO_PLAYLIST = "AddToPlaylist";

    public static String E_3_DOWNLOAD = "Download";

    public static String E_3_REMOVE_DOWNLOAD = "RemoveFromDownload";

    public static String E_3_GO_TO_ARTIST = "GoToArtist";

    public static String S_FAV_ARTIST = "FavArtist";
    public static String G_SKIP = "G_Skip";

    public static String G_OTHEROPTIONS = "G_OtherOptions";

    /**
     * FP_ values keep their prefix (FP_Play), while the matching E_FP_ fields below drop it
     * (Play).
     */
    public static String FP_PLAY = "FP_Play";

    public static String FP_PREVIOUS = "FP_Previous";

    public static String FP_NEXT = "FP_Next";

    public static String FP_3DOT = "FP_3Dots";

    public static String FP_LIKE = "FP_Like";

    public static String FP_SHUFFLE = "FP_Shuffle";
    public static String FP_REPEAT = "FP_Repeat";

    public static String FP_QUEUE = "FP_Queue";

    public static String FP_REMOVE_LIKE = "FP_RemoveFromLike";
    public static String FP_DOWNLOAD = "FP_Download";
    public static String FP_REMOVE_DOWNLOAD = "FP_RemoveFromDownload";
    public static String FP_SHARE = "FP_Share";
    /**
     * NP_CANCEL holds NP_Cancel, while E_NP_CANCEL further down holds just Cancel.
     */
    public static String NP_CANCEL = "NP_Cancel";

    /**
     * E_FP_PLAY, E_NP_PLAY, E_PB_PLAY and E_BP_PLAY all hold Play, and Pause appears three times,
     * so an equals check on Play or Pause matches any of these groups.
     */
    public static String E_FP_PLAY = "Play";

    public static String E_FP_PAUSE = "Pause";

    public static String E_FP_PREVIOUS = "Previous";

    public static String E_FP_NEXT = "Next";

    public static String E_FP_3DOT = "3Dots";

    public static String E_FP_LIKE = "Like";

    public static String E_FP_SHUFFLE = "Shuffle";
    public static String E_FP_REPEAT = "Repeat";
    public static String E_FP_QUEUE = "Queue";

    public static String E_FP_REMOVE_LIKE = "RemoveFromLike";

    public static String E_FP_DOWNLOAD = "Download";

    public static String E_FP_REMOVE_DOWNLOAD = "RemoveFromDownload";

    public static String E_FP_SHARE = "Share";

    /**
     * E_NP_PREVIOUS and E_NP_NEXT repeat the E_FP_ values Previous and Next exactly.
     */
    public static String E_NP_PREVIOUS = "Previous";

    public static String E_NP_PAUSE = "Pause";

    public static String E_NP_NEXT = "Next";

    public static String E_NP_PLAY = "Play";

    public static String E_NP_CANCEL = "Cancel";
    /**
     * SC_ values keep the SC_ prefix in their text; this one sits apart from the other SC_FROM_
     * fields below.
     */
    public static String SC_FROM_SEARCH_SONGS = "SC_FromSearchSongs";
    /**
     * E_PB_ reuses Play, Shuffle and Share from the E_FP_ group and adds Follow and
     * RemoveFromFollow.
     */
    public static String E_PB_PLAY = "Play";

    public static String E_PB_SHUFFLE = "Shuffle";

    public static String E_PB_FOLLOW = "Follow";
    public static String E_PB_REMOVE_FOLLOW = "RemoveFromFollow";

    public static String E_PB_SHARE = "Share";

    public static String SC_FROM_SEARCH_TOP = "SC_FromSearchTop";

    public static String SC_FROM_QUEUE = "SC_FromQueue";
    public static String SC_FROM_PLAYLIST = "SC_FromPlaylist";

    public static String SC_FROM_ALBUM = "SC_FromAlbum";

    public static String SC_FROM_FAVOURITES = "SC_FromFavourites";

    public static String SC_FROM_ARTIST = "SC_FromArtist";

    public static String SC_FROM_GENRE = "SC_FromGenre";

    public static String SC_FROM_DOWNLOADS = "SC_FromDownloads";

    /**
     * This value ends in the plural Playlists, although the field name is singular.
     */
    public static String SC_FROM_LOCAL_PLAYLIST = "SC_FromLocalPlaylists";

    public static String SC_FROM_RECENT_SEARCH = "SC_FromRecentSearch";

    public static String SC_RECENTPLAY_HOME = "SC_RecentPlayHome";
    public static String SC_RECENTPLAY_MYMUSIC = "SC_RecentPlayMyMusic";

    /**
     * Letter case differs within this group (G_SignUPGoogle against G_SignupMyMusic), and
     * String.equals is case-sensitive, so the exact text matters.
     */
    public static String G_SIGNUPGGL = "G_SignUPGoogle";

    public static String G_SIGNUPFB = "G_SignUPFacebook";

    public static String G_SIGNUPMYMUSIC = "G_SignupMyMusic";

    public static String G_SIGNUPSETTINGS = "G_SignupSettings";

    public static String C_GENRE_DETAIL_BUTTON = "GenreDetailButtons";

    public static String G_SIGNUPPHONE = "G_SignUPPhone";
    /**
     * Both audio-settings values start with AS_From_ and differ only in their last word.
     */
    public static String E_AUDIO_SETTINGS_SETTINGS = "AS_From_Settings";
    public static String E_AUDIO_SETTINGS_FP = "AS_From_FullPlayer";
    public static String C_CLICK_GENRE = "ClickedOnGenre";
    public static String S_LOGIN_EMAIL = "LoginWithEmail";
    public static String C_PLAYLIST_DETAIL_BUTTON = "PlaylistDetailButtons";

    /**
     * E_BP_ reuses Like, RemoveFromLike, Pause and Play, each shared with other groups.
     */
    public static String E_BP_REMOVE_LIKE = "RemoveFromLike";

    public static String E_BP_LIKE = "Like";

    public static String E_BP_PAUSE = "Pause";

    public static String E_BP_PLAY = "Play";

    public static String C_NOTIFICATION_PLAYER_BUTTONS = "NotificationPlayerButtons";

    public static String ARTIST_FROM_PLAYLIST = "ArtistClkFrmPlist";
    public static String C_PUSH_NOTIFICATION = "PushNotifications";

    /**
     * E_PN_ values are bare words, while the PN_ fields near the top hold PN_Received and similar.
     */
    public static String E_PN_RECEIVED = "Received";

    public static String E_PN_CLICKED = "Clicked";

    public static String E_PN_PLAYSTORE = "PlayStore";

    /**
     * C_ values are bare names with no prefix in their text.
     */
    public static String C_BOTTOM_PLAYER_BUTTONS = "BottomPlayerButtons";
    public static String C_LABEL = "Label";

    public static String C_SPECIAL_LABEL = "SpecialLabel";

    public static String C_SETTINGS_LABEL = "SettingsLabel";

    public static String C_SCREENS = "Screens";

    public static String C_CLICK_3DOTS = "ClickedOn3Dots";

    public static String C_CLICK_ALBUM = "ClickedOnAlbum";

    public static String C_CLICK_ARTIST = "ClickedOnArtist";

    public static String C_CREATE_PLAYLIST = "CreatePlaylist";

    public static String C_CLICK_PLAYLIST = "ClickedOnPlaylist";

    public static String C_VIEW_ALL = "ViewAll";

    public static String C_CLICK_SLIDER = "ClickedOnSlider";

    public static String C_SEARCH_TAB = "SearchTabs";

    public static String C_ALBUM_DETAIL_BUTTON = "AlbumDetailButtons";

    public static String C_ARTIST_DETAIL_BUTTON = "ArtistDetailButtons";
    /**
     * Each E_AS_ value carries AS_ at the start of its text.
     */
    public static String E_AS_STREAM_QUALITY = "AS_StreamQuality";
    public static String E_AS_DOWNLOAD_QUALITY = "AS_DownldQlitySettings";
    public static String E_AS_DOWNLOAD_QUALITY_DIALOG = "AS_DownldQlityDialog";
    public static String E_AS_ASK_QUALITY = "AS_AskFroQuality";
    public static String E_AS_NOT_ASK_QUALITY = "AS_NotAskForQuality";
    public static String E_CHANGE_EMAIL_VERIFY_EMAIL = "ChangeEml_F_VerifyEml";
    /**
     * This is the only value containing spaces.
     */
    public static String E_GOTODOWNL = "Go To Downloads";

    /**
     * E_S_ values are bare words that do not repeat any other group's value.
     */
    public static String E_S_SIGNOUT = "SignOut";
    public static String E_S_CHANGE_PASSWORD = "ChangePassword";
    public static String E_S_CHANGE_NUMBER = "ChangePhone";
    public static String E_S_CHANGE_EMAIL = "ChangeEmail";
    public static String E_S_REPORT_PROBLEM = "ReportProblem";
    public static String E_S_DARK_THEME = "DarkTheme";
    public static String E_S_WIFI_DATA = "WifiData";
    public static String E_S_WIFI_ONLY = "WifiOnly";
    public static String E_S_LIGHT_THEME = "LightTheme";

    /**
     * The two add-song values differ only by Old or New.
     */
    public static String E_CP_ADD_SONG_TO_EXISTING = "AddSongToOld";
    public static String E_CP_CREATE_NEW = "CreateNew";

    public static String E_CP_ADD_SONG_TO_NEW = "AddSongToNew";
    /**
     * PL_ values keep the PL_ prefix in their text.
     */
    public static String PL_FACEBOOK = "PL_Facebook";

    public static String PL_GOOGLE = "PL_Google";

    public static String PL_TWITTER = "PL_Twitter";

    public static String PL_PHONE_NUMBER = "PL_PhoneNumber";

    public static String PL_LOGIN_WITH_EMAIL = "PL_LoginWithEmail";
    public static String PL_CREATE_ACCOUNT = "PL_CreateAccount";

    public static String PL_COMPLETE_PROFILE = "PL_CompleteProfile";

    public static String PL_VERIFY_OTP = "PL_VerifyOTP";
    /**
     * PL_RESEND_OTP and PL_RESEND_PASSWORD_RP share the PL_ResendOTP stem and differ only by their
     * _CA or _RP suffix.
     */
    public static String PL_RESEND_OTP = "PL_ResendOTP_CA";

    public static String PL_RESEND_PASSWORD_RP = "PL_ResendOTP_RP";

    public static String PL_CONTINUE_WITH_EMAIL = "PL_ContinueWithEmail";
    public static String PL_OTHER_OPTIONS = "PL_OtherOptions";

    public static String PL_FORGOT_PASSWORD = "PL_ForgotPassword";
    public static String PL_RESET_PASSWORD = "PL_ResetPassword";

    /**
     * This is the one PL_ field whose value lacks the PL_ prefix.
     */
    public static String PL_RESEND_SMS = "ResendCodePhone";
}
