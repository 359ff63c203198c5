/*
 * Holds app-wide static values: ad unit identifiers, store and share text, mutable paths and
 * flags, and paired arrays that describe other apps.
 */
package valrotra.grayscalevideo;

public class Scale_Glob {

    public static String InterstitialAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String BannerAd = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static String package_name = "https://play.google.com/store/apps/details?id=valrotra.grayscalevideo";
    public static String app_name = "Gray Scale Video";
    public static String share_string = "Hey! Check Out Gray Scale Video,Gray Scale Video allows you to make gray scale effect of a video!!!";
    public static String videofilepath;
    public static String mainvideopath;
    public static int columeindex;
    public static String pass_data;
    public static int unhidealllayout = 0;
    public static int btnvintagecontroll = 2;
    public static int stopsongstop = 0;
    public static int btncontroll = 1;
    public static int slideshow = 0;
    /**
     * appname1 and applogo1 are read by the same index, so both must keep equal length and
     * matching order; the grid adapter indexes appname1 by row position.
     */
    public static String[] appname1 = {"Video Mirror", "Voice Changer"};
    public static String[] applogo1 = {"https://files.example/logo_mirrorvideo_128.png",
            "https://files.example/logo_viocechanger_128.png"};
    static String[] appurl1 = {"https://play.google.com/store/apps/details?id=valrotra.mirrorvideo",
            "https://play.google.com/store/apps/details?id=valrotra.voicechanger"};

}
