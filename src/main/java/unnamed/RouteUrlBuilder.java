/*
 * Builds the request and page URLs the app uses. Most methods join a decoded prefix with a
 * form-encoded tail made of the value from DeviceInfoHelper.getChannel, a path or parameter
 * constant, and any caller arguments. The constants are decoded once when the class loads, while
 * each method decodes its own prefixes and separators on every call, so no URL is cached. A few
 * methods add a second copy of the whole URL, encoded again, after a decoded marker. Others start
 * ARouter navigations or send map events through EventReporter instead of returning a string.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RouteUrlBuilder {
    /**
     * Every constant below is decoded once, when the class is initialized, from its pair of byte
     * arrays. A builder's tail comes from the constant it appends, not from the method name:
     * buildCartUrl appends HELP_PATH, buildHistoryUrl appends ORDER_ID_PARAM and buildUserIdUrl
     * appends BANNER_PATH, so check the body before reusing a builder.
     */
    public static final String HOST_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ACCOUNT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ORDER_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SEARCH_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String USER_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FAVORITE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CART_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String HISTORY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SETTINGS_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TOKEN_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROOT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SESSION_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOGOUT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROFILE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DETAIL_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTICE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PRICE_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BANNER_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HELP_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CATEGORY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RANK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LIST_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FEED_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SHARE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROUTE_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PAYMENT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ORDER_ID_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHECK_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PAGE_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEYWORD_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SEARCH_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FILTER_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SIGN_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOCATION_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PUSH_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String USER_ID_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RECOMMEND_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ITEM_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Most builders share this shape: a decoded prefix kept as is, then URLEncoder.encode of the
     * channel joined to one constant. The one-argument encode uses the platform default charset
     * and form encoding, so a space in the channel becomes a plus sign and a slash becomes %2F.
     */
    public static String buildRootUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + FAVORITE_PATH);
    }

    /**
     * The page number is joined as decimal text right after PAGE_PARAM, with no separator. Page 3
     * gives channel + PAGE_PARAM + "3" before encoding, and a negative page keeps its minus sign,
     * which the encoder leaves unchanged.
     */
    public static String buildPageUrl(int page) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + PAGE_PARAM + page);
    }

    public static String buildListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + LIST_PATH);
    }

    public static String buildHistoryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + ORDER_ID_PARAM);
    }

    public static String buildCartUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + HELP_PATH);
    }

    public static String buildNoticeUrl() {
        // AppConfig.APPLICATION_ID is part of the encoded tail, so dots in it stay literal while
        // other reserved characters are percent-encoded.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + PROFILE_PATH + AppConfig.APPLICATION_ID);
    }

    public static String buildDetailUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + SHARE_PATH);
    }

    public static String buildFeedUrl(String keyword) {
        // A null or empty keyword (TextUtils.isEmpty covers both) drops the decoded separator and
        // the keyword, leaving only channel + VERSION_PARAM. Otherwise the keyword follows the
        // separator, and the whole string is encoded once.
        String query = TextUtils.isEmpty(keyword) ? URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + VERSION_PARAM) : URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + VERSION_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword);
        // The encoded query is placed into a decoded format string, so that format decides where
        // the query lands in the result.
        String encodedQuery = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), query);
        // The suffix encodes the formatted string again, so the query inside the suffix is encoded
        // twice. A space becomes + in the first copy and %2B in the second.
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(encodedQuery);
        return encodedQuery + suffix;
    }

    public static String buildSettingsUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + USER_PATH);
    }

    public static String buildLogUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encoded;
        try {
            // Unlike the one-argument form, this encode names its charset through a decoded string
            // and therefore declares UnsupportedEncodingException.
            encoded = URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + LOGOUT_PATH, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On that failure encoded is null, and the concatenation below then appends the four
            // characters null after the prefix rather than throwing.
            encoded = null;
        }
        return prefix + encoded;
    }

    public static String buildAccountUrl() {
        // Returns the channel joined to SESSION_PATH with no prefix and no encoding; buildItemUrl
        // wraps this same value in a prefix and encodes it.
        return DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + SESSION_PATH;
    }

    public static String buildSearchUrl() {
        // Does not read the channel: the encoded tail is APPLICATION_ID between two decoded
        // pieces.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig.APPLICATION_ID + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void navigateWithIntArgs(int first, int second) {
        // ARouter builds a route for a decoded path, puts first and second under two decoded int
        // keys and starts navigation at once; the value navigation() returns is discarded.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), first).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), second).navigation();
    }

    public static String buildPushUrl(int pushId) {
        // A decoded separator sits between ROOT_PATH and pushId, so pushId 42 gives channel +
        // ROOT_PATH + separator + "42" before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + ROOT_PATH + StringDecoder.decode(new byte[]{}, new byte[]{}) + pushId);
    }

    public static String buildProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildEnvUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only DeviceInfoHelper.isChannelBlank picks which decoded literal is encoded; the channel
        // text itself appears in neither branch.
        if (DeviceInfoHelper.isChannelBlank())
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildBannerUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + CHANNEL_PARAM;
        // The suffix repeats the full URL, prefix included, encoded once more after a decoded
        // marker, so characters the first copy left as is in the prefix are percent-encoded here.
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        // Both copies come from the same raw string, so changing CHANNEL_PARAM or the prefix
        // changes the first part and the suffix together.
        return prefix + URLEncoder.encode(raw) + suffix;
    }

    public static String buildSessionUrl(String sessionId, int index) {
        // sessionId is appended as given, not encoded, so reserved characters in it pass straight
        // into the URL, and a null sessionId appends the text null. Only the channel, HISTORY_PATH
        // and index at the end are encoded.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sessionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + HISTORY_PATH + index)).toString();
    }

    public static String buildRouteUrl(String from, String to, long timestamp) {
        // String.format fills the decoded pattern with five values in this order: channel,
        // APP_KEY, from, to, timestamp. Reordering them moves values between fields. Uri.encode,
        // unlike URLEncoder, turns a space into %20 rather than a plus sign.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getChannel(DebugFlags2.getContext()), APP_KEY, from, to, timestamp));
    }

    public static String pickHostName() {
        // Chooses between two decoded host strings by exact, case-sensitive equality of the
        // channel with a decoded value; any other channel gets the second one.
        if (DeviceInfoHelper.getChannel(DebugFlags2.getContext()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildRankUrl(String rankType) {
        // Shares PAYMENT_PATH with buildPaymentUrl; the difference is the decoded separator and
        // the rankType appended after it.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + PAYMENT_PATH + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankType);
    }

    public static void reportStartup() {
        // The reporter is obtained with the context from AppBootstrap, while the channel is read
        // with the one from DebugFlags2. The event name is the channel joined to a decoded suffix,
        // sent with a null second argument. reportAppLaunch and reportShutdown follow the same
        // shape with their own suffixes.
        EventReporter.getInstance(AppBootstrap.getContext()).reportMapEvent(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildLocationUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + SETTINGS_PATH);
    }

    public static String buildCategoryUrl(String categoryId) {
        // Uses the same LIST_PATH as buildListUrl, extended with a decoded separator and
        // categoryId; a null categoryId becomes the text null before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + LIST_PATH + StringDecoder.decode(new byte[]{}, new byte[]{}) + categoryId);
    }

    public static String buildChannelUrl(int channelId) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // channelId goes after TOKEN_PARAM and a decoded separator. buildSignUrl builds exactly
        // this shape with its own decoded separator and marker.
        String raw = DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + TOKEN_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + suffix;
    }

    public static String buildPriceUrl(double price) {
        // Double-to-string conversion decides the digits: 12.5 gives "12.5", 10 gives "10.0", and
        // values of ten million or more switch to exponent form such as 1.0E7, whose letter the
        // encoder leaves unchanged.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + PRICE_PARAM + price);
    }

    public static String buildUserIdUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + BANNER_PATH);
    }

    public static void reportAppLaunch() {
        EventReporter.getInstance(AppBootstrap.getContext()).reportMapEvent(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildFlagUrl(int flags, boolean enabled) {
        // enabled is written as 1 or 0 rather than true or false. flags 5 with enabled false gives
        // channel + LOG_PATH + separator + "5" + separator + "0" before encoding.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + LOG_PATH + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? 1 : 0));
    }

    public static String pickLogHost() {
        // Uses the same blank-channel test as buildEnvUrl, but returns a bare decoded string with
        // no prefix or encoding.
        if (DeviceInfoHelper.isChannelBlank())
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildAppKeyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + CHECK_PATH);
    }

    public static String buildSignUrl(int signCode) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + TOKEN_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}) + signCode;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + suffix;
    }

    public static String buildFilterUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + LOCATION_PATH);
    }

    public static String buildPaymentPath(String paymentId) {
        // Returned raw: there is no prefix, and neither the channel nor paymentId is encoded.
        return DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + ITEM_PARAM + paymentId;
    }

    public static String buildDefaultFeedUrl() {
        // Passing null takes the empty-keyword branch of buildFeedUrl.
        return buildFeedUrl(null);
    }

    public static void navigateWithFlags(String path) {
        // The route gets three decoded boolean keys set to true, false and true, plus path as a
        // string extra. The route itself comes from the decoded string given to build, not from
        // path.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), path).navigation();
    }

    public static void reportShutdown() {
        EventReporter.getInstance(AppBootstrap.getContext()).reportMapEvent(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildShareUrl(String first, String second) {
        // The arguments are placed in reverse: second comes before first in the tail, each after
        // its own decoded separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + USER_ID_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + first);
    }

    public static String buildFavoriteUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + RECOMMEND_PATH);
    }

    public static String buildVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + CATEGORY_PATH);
    }

    public static String logRequest() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + ORDER_PATH;
        // The same URL is logged at error level, behind a decoded tag and message prefix, before
        // it is returned. The encoding runs twice but gives the same text both times.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + URLEncoder.encode(raw));
        return prefix + URLEncoder.encode(raw);
    }

    public static String buildOrderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + REPORT_PATH);
    }

    public static String buildKeywordUrl(String keyword) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + KEYWORD_PARAM + keyword);
    }

    public static String buildPagedUrl(String keyword, int page, int size, boolean flag) {
        // The inner StringBuffer joins the channel, DETAIL_PATH and the four arguments, each after
        // a decoded separator, and only that inner string is encoded. flag appears as true or
        // false, unlike the 1 or 0 of buildFlagUrl. Keyword "a b", page 2, size 20 and flag true
        // give a+b, 2, 20 and true in that order.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getChannel(DebugFlags2.getContext())).append(DETAIL_PATH)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyword)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(page)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(size)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildIdUrl(String id) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + SEARCH_PARAM + id);
    }

    public static boolean containsFilterToken(String value) {
        // Tests for SIGN_PARAM, not FILTER_TOKEN; a null value throws NullPointerException from
        // contains.
        return value.contains(SIGN_PARAM);
    }

    public static String buildRangeUrl(String keyword, double min, double max, boolean flag) {
        // Same layout as buildPagedUrl, with the same DETAIL_PATH, but min and max are doubles, so
        // 0 and 100 are written as 0.0 and 100.0.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getChannel(DebugFlags2.getContext())).append(DETAIL_PATH)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyword)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(min)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(max)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildItemUrl() {
        // Encodes the unprefixed result of buildAccountUrl, so this URL's tail is channel +
        // SESSION_PATH.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildAccountUrl());
    }

    public static String buildCheckUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + ROUTE_PATH);
    }

    public static String buildSearchKeyUrl() {
        // Its tail uses SIGN_PARAM, the same text containsFilterToken looks for.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + SIGN_PARAM);
    }

    public static String buildUserUrl() {
        // Produces the same encoded tail as buildSettingsUrl, since both append USER_PATH; only
        // their separately decoded prefixes can differ.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + USER_PATH);
    }

    public static String buildHelpUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + RANK_PATH);
    }

    public static String buildLogoutUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + NOTICE_PATH);
    }

    public static String buildPaymentUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + PAYMENT_PATH);
    }

    public static String buildRecommendUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + FEED_PATH);
    }

    public static String buildTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + CART_PATH);
    }

    public static String buildReportUrl() {
        // Same two-copy layout as buildBannerUrl, built on PUSH_PATH instead of CHANNEL_PARAM.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String raw = DeviceInfoHelper.getChannel(DebugFlags2.getContext()) + PUSH_PATH;
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + raw);
        return prefix + URLEncoder.encode(raw) + suffix;
    }
}
