/*
 * Static, stateless helpers for strings, numbers and times. They check for empty or numeric text,
 * convert half-width characters to full-width, and re-read encodings. They parse and build
 * comma-separated score and index lists, and format money, timestamps and durations into
 * Chinese-labelled text. They also split or scan HTML for img tags. Each method stands alone; a
 * few call one another, such as formatContent using getTwoSpaces and replaceBlank using isEmpty.
 * parse*ArrayToString writes the comma form that parseStringTo*Array reads back.
 */
package com.fensazo.mobile.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.fensazo.mobile.cache.AppCache;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>字符工具</p>
 */
public class StringUtils {
    /**
     * 半角转换为全角
     * 转换规则 空格 32->12288 其他 33-126->65281-65374
     */
    public static String halfToFull(String string) {
        // A null string throws here. As an example, 'A' (65) becomes 65313, a space becomes 12288,
        // and characters outside 32–126, such as Chinese, are left unchanged.
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // 空格
            if (chars[i] == 32) {
                chars[i] = (char) 12288;
                continue;
            }
            // 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
            if (chars[i] > 32 && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty because the string is trimmed before the check.
        return str == null || "".equals(str.trim());
    }

    /**
     * Returns true as soon as any argument is null or "". Unlike the single-String overload, "  "
     * is not empty here, and a call with no arguments returns false.
     */
    public static boolean isEmpty(String... str) {
        for (String s : str) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pattern also accepts the empty string, so "" gives true. "-1" and "1.5" give false, and
     * a null string throws.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile
                ("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static String trim(Object str) {
        // Null becomes "", and any other object is turned into its toString() with the ends
        // trimmed.
        return str != null ? str.toString().trim() : "";
    }

    public static String toGBK(String str) {
        try {
            // Takes each char as an ISO-8859-1 byte and decodes those bytes as GBK. Chars outside
            // that range turn into '?' bytes first.
            return new String(str.getBytes("ISO8859-1"), "GBK");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static String contains(String str) {
        try {
            // Performs the same ISO-8859-1-to-GBK re-reading as toGBK.
            return new String(str.getBytes("ISO8859-1"), "GBK");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static boolean contains(String str, String searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }
        // An empty searchStr is found in any non-null str, so the result is true.
        return str.indexOf(searchStr) >= 0;
    }

    /**
     * 提取方括号的内容
     */
    public static List<String> extractBracketsContent(String text) {
        List<String> list = new ArrayList<String>();
        // Each match is one 【…】 span with no 】 inside. substring then drops the two bracket
        // characters, so "a【b】c【d】" gives [b, d].
        Pattern p = Pattern.compile("(\\【[^】]*\\】)");
        Matcher m = p.matcher(text);
        while (m.find()) {
            list.add(m.group().substring(1, m.group().length() - 1));
        }
        return list;
    }

    public static String formatContent(String content) {
        // The star lets the pattern match empty strings, but replacing those with "" changes
        // nothing, so only the non-breaking spaces are removed.
        content = content.replaceAll("[\u00A0]*", ""); // 去除所有的中文空格
        content = content.replaceAll("[ ]*", "");
        content = content.replace("\n\n", "\n");
        content = content.replace("\n", "\n" + getTwoSpaces());
        content = getTwoSpaces() + content;
        return content;
    }

    public static String getTwoSpaces() {
        return "\u3000\u3000"; // 中文全角空格
    }

    /**
     * @param str    查找的字符串
     * @param subStr 查找的目标
     * @return 目标字符在长字符串中出现的次数
     */
    public static int getSubStrLength(String str, String subStr) {
        // Counts non-overlapping matches from the length lost when they are removed. For "abab"
        // with "ab", that is (4−0)/2 = 2. An empty subStr gives 0/0 and throws
        // ArithmeticException.
        return (str.length() - str.replace(subStr, "").length()) / subStr.length();
    }

    public static String parseIntArrayToString(int[] array) {
        StringBuilder builder = new StringBuilder();
        if (array.length == 0) {
            // The empty case returns spaced "0, 0, 0,". parseStringToLongArray turns " 0" into 0
            // via its catch, and parseStringToIntArray trims it to 0. Non-empty arrays give
            // "1,2,3," with a trailing comma.
            return "0, 0, 0,";
        }
        for (int i = 0; i < array.length; i++) {
            builder.append(array[i] + ",");
        }
        return builder.toString();
    }

    public static String parseLongArrayToString(long[] array) {
        StringBuilder builder = new StringBuilder();
        if (array.length == 0) {
            // Gives the same empty-array result as the int version; non-empty arrays also end with
            // a trailing comma.
            return "0, 0, 0,";
        }
        for (int i = 0; i < array.length; i++) {
            builder.append(array[i] + ",");
        }
        return builder.toString();
    }

    /**
     * 判断一个字符串的UTF-8编码是否超过一个字节
     *
     * @param chinese 待校验字符串
     * @return true 超过一个字节
     */
    public static boolean isChineseChar(String chinese) throws UnsupportedEncodingException {
        boolean temp = false;
        // Measures the whole string, not one character. So "ab" (2 bytes) also returns true, and a
        // null argument becomes "null" (4 bytes), which returns true.
        int length = String.valueOf(chinese).getBytes("utf-8").length;
        if (length > 1) {
            temp = true;
            return temp;
        }
        return temp;
    }


    public static boolean isChinese(char c) {
        // Covers only U+4E00–U+9FA5, so full-width punctuation and the rarer CJK blocks return
        // false.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    //判断字符串是否有中文
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        char[] chars = str.toCharArray();
        for (char c : chars) {
            if (isChinese(c)) {
                return true;// 有一个中文字符就返回
            }
        }
        return false;
    }

    /**
     * 将分转成元
     */
    public static String parseFenToYuan(int amount) {
        if (amount <= 0) return "0.00";
        // 12345 fen formats as "123.45"; zero and negatives return "0.00".
        return new BigDecimal(amount).movePointLeft(2).toPlainString();
    }

    public static long[] parseStringToLongArray(String score) {
        long[] result = new long[3];
        // Fewer than three fields leave the defaults of 0, and any fields after the third are
        // ignored. For example, "5,abc,7,9" gives [5, 0, 7].
        if (!TextUtils.isEmpty(score)) {
            String[] split = score.split(",");
            if (split.length >= 3) {
                for (int i = 0; i < 3; i++) {
                    try {
                        result[i] = Long.parseLong(split[i]);
                    } catch (Exception e) {
                        result[i] = 0L;
                    }
                }
            }
        } else {
            result[0] = 0L;
            result[1] = 0L;
            result[2] = 0L;
        }
        return result;
    }

    public static int[] parseStringToIntArray(String score) {
        int[] result = new int[3];
        if (!TextUtils.isEmpty(score)) {
            String[] split = score.split(",");
            // With fewer than three fields the array stays all zeros; any fields after the third
            // are ignored.
            if (split.length >= 3) {
                for (int i = 0; i < 3; i++) {
                    // Unlike the long version, a non-numeric field throws NumberFormatException
                    // here. A space-padded one such as " 0" is trimmed first.
                    result[i] = Integer.parseInt(split[i].trim());
                }
            }
        } else {
            result[0] = 0;
            result[1] = 0;
            result[2] = 0;
        }
        return result;
    }

    /**
     * 截取测评结果中的单个指数
     * @param content 测评结果
     * @param total 总数
     * @return 截取的指数数组
     */
    public static int[] parseIndex(String content, long total) {
        int[] index = new int[4];
        if (!TextUtils.isEmpty(content)) {
            String[] indexArr = content.split(",");
            //不足4项时，最后一项按第二项占总数的百分比计算
            for (int i = 0; i < 4; i ++) {
                if (i == 3 && indexArr.length <= 3) {
                    // For "10,25,30" with total 50, the fourth value is (int)(25/50×100) = 50. A
                    // total of 0 gives a float infinity or NaN, which becomes Integer.MAX_VALUE or
                    // 0. Fewer than three fields throws ArrayIndexOutOfBoundsException.
                    int n = Integer.parseInt(indexArr[1]);
                    index[i] = (int) ((float)n / total * 100);
                } else {
                    index[i] = Integer.parseInt(indexArr[i]);
                }
            }
        } else {
            index[0] = 0;
            index[1] = 0;
            index[2] = 0;
            index[3] = 0;
        }
        return index;
    }

    public static int[] parseIndex(String content) {
        int[] index = new int[4];
        // The split runs before the emptiness check, so a null content throws. An empty content
        // splits into one field and then returns zeros.
        String[] indexArr = content.split(",");
        //不是4项或第四项为0时，各个指数都置为0
        if (TextUtils.isEmpty(content) || indexArr.length != 4
                || Integer.parseInt(indexArr[3]) == 0) {
            index[0] = 0;
            index[1] = 0;
            index[2] = 0;
            index[3] = 0;
        } else {
            for (int i = 0; i < 4; i ++) {
                // For example, "1,2,3,4" gives [1,2,3,4]. A non-numeric field throws
                // NumberFormatException.
                index[i] = Integer.parseInt(indexArr[i]);
            }
        }
        return index;
    }

    /**
     * 转换字符串至小数点后两位
     * @param amount
     * @return
     */
    public static String parseTwoDecimal(float amount) {
        // The "0" before the point keeps a leading digit, so 0.5 becomes "0.50". DecimalFormat
        // rounds half-even and uses the default locale's decimal separator.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(amount);
    }

    /**
     * 转换字符串至小数点后一位
     * @param amount
     * @return
     */
    public static String parseOneDecimal(Float amount) {
        // Null returns "0" rather than "0.0". Any other value gets exactly one decimal, for
        // example 3.14 gives "3.1".
        if (amount == null) return "0";
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        return decimalFormat.format(amount);
    }

    /**
     * 解析 "key_time" 格式的字符串，key匹配时返回时间，否则返回0
     */
    public static long getTime(String str, String key) {
        String[] split = str.split("_");
        // "vip_123" with key "VIP" gives 123 because the case is ignored. If the key matches but
        // there is no underscore, split[1] throws, and a non-numeric time throws
        // NumberFormatException.
        if (key.equalsIgnoreCase(split[0])) {
            return Long.parseLong(split[1]);
        }
        return 0L;
    }

    /**
     * 转换yyyy年M月d日
     */
    public static String parseTimestamp(long timestamp) {
        // DateFormat.format(Object) reads a Long as epoch milliseconds and uses the device's
        // default time zone. The same applies to the other parseTimestamp variants.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return sdf.format(timestamp);
    }

    public static String parseTimestamp2(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        return sdf.format(timestamp);
    }

    public static String parseTimestamp3(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(timestamp);
    }

    public static String parseTimestamp4(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return sdf.format(timestamp);
    }

    public static String parseTimestamp5(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        return sdf.format(timestamp);
    }

    public static String parseTimestamp6(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        return sdf.format(timestamp);
    }

    public static String parseTimestamp7(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        return sdf.format(timestamp);
    }

    /**
     * 获取上个月
     */
    public static String getLastMonth() {
        SimpleDateFormat dft = new SimpleDateFormat("MM月", Locale.CHINA);
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar rolls back over the year boundary, so in January this gives "12月".
        date.add(Calendar.MONTH, -1);
        return dft.format(date.getTime());
    }


    /**
     * 转换毫秒值为小时/分钟
     */
    public static String parseTime(long time) {
        if (time == 0) {
            return "0小时0分钟";
        }
        long hous = time / (60 * 60 * 1000);
        // Minutes are what is left after the whole hours, and seconds are dropped. For example,
        // 5,400,000 ms gives 1 h and 30 min, which becomes "01小时30分钟". Only an exact 0 gives the
        // unpadded "0小时0分钟".
        long minute = (time - hous * 60 * 60 * 1000) / (60 * 1000);

        String hString = hous == 0 ? "00" : (hous >= 10 ? hous : ("0" + hous)) + "";
        String mString = minute == 0 ? "00" : (minute >= 10 ? minute : "0" + minute) + "";
        return hString + "小时" + mString + "分钟";
    }


    /**
     * 转换毫秒值为分钟
     */
    public static String parseTime2(long time) {
        if (time == 0) {
            return "0分钟";
        }
        // Integer division drops partial minutes, so 119,999 ms gives "1分钟".
        time = time / 60000;
        return time + "分钟";
    }

    /**
     * 将毫秒值转换为分
     *
     * @param time 毫秒
     */
    public static int parseTime3(long time) {
        if (time == 0) {
            return 0;
        }
        // Drops partial minutes like parseTime2, then narrows the result to int.
        return (int) (time / 60000);
    }


    public static String formatSeconds(long timestamp) {
        long second = timestamp / 1000;
        String timeStr = second + "秒";
        // The tests are strictly greater-than, so exactly 60 s stays "60秒". For example, 3,725,000
        // ms is 3725 s, which gives 62分5秒, and 62 > 60 then turns it into "1小时2分5秒".
        if (second > 60) {//超过60秒，转换成分钟
            long ss = second % 60;
            second = second / 60;
            timeStr = second + "分" + ss + "秒";
            if (second > 60) {//超过60分钟，转换成小时
                long mm = second % 60;
                second = second / 60;
                timeStr = second + "小时" + mm + "分" + ss + "秒";
                if (second > 24) {//超过24小时，转换成天
                    long hh = second % 24;
                    second = second / 24;
                    timeStr = second + "天" + hh + "小时" + mm + "分" + ss + "秒";
                }
            }
        }
        return timeStr;
    }

    /**
     * 将毫秒int值转换成 "03:45" 格式，有小时时加上小时部分
     */
    public static String formatTime(int time) {
        // Adding 500 rounds to the nearest second. For example, 225,400 ms becomes 225 s, which
        // gives "03:45". An hour part appears only when it is above 0, so 3,661,000 ms gives
        // "01:01:01".
        int totalSeconds = (time + 500) / 1000;
        int second = totalSeconds % 60;
        int totalMinutes = totalSeconds / 60;
        int minute = totalMinutes % 60;
        int hour = totalMinutes / 60;
        String timeStr = "";
        if (hour > 9) {
            timeStr = hour + ":";
        } else if (hour > 0) {
            timeStr = "0" + hour + ":";
        }
        if (minute > 9) {
            timeStr = timeStr + minute + ":";
        } else if (minute > 0) {
            timeStr = timeStr + "0" + minute + ":";
        } else {
            timeStr = timeStr + "00:";
        }
        if (second > 9) {
            return timeStr + second;
        } else if (second > 0) {
            return timeStr + "0" + second;
        }
        return timeStr + "00";
    }

    /**
     * 转换毫秒值为分钟
     */
    public static String parseTimeToMinite(long time) {
        // Truncates to whole minutes and returns only the number, with no unit.
        return (time / 1000 / 60) + "";
    }


    /**
     * 通过传入的标志分割字符串，按照原来的顺序，返回分割后的数组
     */
    public static List<String> cutStringByImgTag(String htmlStr) {
        List<String> partContentList = new ArrayList<>();
        //匹配的img标签形式如
        //<img alt="" src="1.jpg"/>
        //<img alt="" src="1.jpg"></img>
        //<img alt="" src="1.jpg">
        String regEx_img = "<img.*?src=\\\"(.*?)\\\".*?>";

        Pattern pattern = Pattern.compile(regEx_img);
        Matcher matcher = pattern.matcher(htmlStr);
        int lastIndex = 0;
        // The parts alternate between text and tags in their original order. The start > lastIndex
        // test skips empty text between adjacent tags. For example, "a<img src=\"1.jpg\">b" gives
        // ["a", the tag, "b"], and only double-quoted src values count as tags.
        while (matcher.find()) {
            if (matcher.start() > lastIndex) {
                String content = htmlStr.substring(lastIndex, matcher.start());
                partContentList.add(content);
            }
            String content = htmlStr.substring(matcher.start(), matcher.end());
            partContentList.add(content);
            lastIndex = matcher.end();
        }
        if (lastIndex != htmlStr.length()) {
            String content = htmlStr.substring(lastIndex, htmlStr.length());
            partContentList.add(content);
        }

        return partContentList;
    }

    /**
     * 将文本中的空格干掉
     *
     * @param mobiles
     */
    public static String getMobile(String mobiles) {
        // Removes only ASCII spaces; tabs and other whitespace stay.
        mobiles = mobiles.replaceAll(" ", "");
        return mobiles;
    }

    @SuppressWarnings("deprecation")
	public static CharSequence getHtmlCharSequence(String content) {
        // API level 24 and above use the flag-taking overload; older levels fall back to the
        // deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(content);
        }
    }

    /**
     * 获取页面中图片URL地址，有多张图片时返回最后一张的地址
     * @param htmlString
     * @return
     */
    public static String getImgSrc(String htmlString) {
        // regex to match complete image element
        String imgElemRegex = "<(img|IMG)(.*?)(/>|></img>|>)";
        // regex to get src element
        String imgSrcRegex = "(src|SRC)=(\"|')(.*?)(\"|')";

        Pattern pattern = Pattern.compile(imgElemRegex);
        Matcher matcher = pattern.matcher(htmlString);
        boolean firstContent = matcher.find();
        String firstSrc = null;
        if (firstContent) {
            while (firstContent) {
                // this iteration holds a image element
                String imgElement = matcher.group(2);
                Pattern pImgSrc = Pattern.compile(imgSrcRegex);
                Matcher mImgSrc = pImgSrc.matcher(imgElement);
                if (mImgSrc.find()) {
                    // this iteration holds the image source
                    String imgSrc = mImgSrc.group(3);
                    // Each later match overwrites the one before, so the last img tag with a src
                    // wins. If none has a src, the result is null.
                    firstSrc = imgSrc;
                }
                firstContent = matcher.find();
            }
        }
        return firstSrc;
    }

    /**
     * 获取页面中所有图片URL地址
     * @param htmlString
     * @return
     */
    public static Map<Integer, Object> getAllImgSrc(String htmlString) {
        //参数值 0-img元素 1-src路径

        // regex to match complete image element
        String imgElemRegex = "<(img|IMG)(.*?)(/>|></img>|>)";
        // regex to get src element
        String imgSrcRegex = "(src|SRC)=(\"|')(.*?)(\"|')";

        Pattern pattern = Pattern.compile(imgElemRegex);
        Matcher matcher = pattern.matcher(htmlString);
        boolean firstContent = matcher.find();
        List<String> imgSrcLst = new ArrayList<String>();  // list to hold image src
        List<String> imgLst = new ArrayList<String>(); // list to hold image content
        if (firstContent) {
            while (firstContent) {
                // this iteration holds a image element
                String imglb = matcher.group(0);
                // A tag without src is still added to imgLst, so the two lists can differ in
                // length and their indices need not line up.
                if(!TextUtils.isEmpty(imglb)) {
                    imgLst.add(imglb);
                }
                Pattern pImgSrc = Pattern.compile(imgSrcRegex);
                Matcher mImgSrc = pImgSrc.matcher(imglb);
                if (mImgSrc.find()) {
                    // this iteration holds the image source
                    String imgSrc = mImgSrc.group(3);
                    if(!TextUtils.isEmpty(imgSrc)) {
                        imgSrcLst.add(imgSrc);
                    }
                }
                firstContent = matcher.find();
            }
        }

        // Key 0 holds the list of whole img tags and key 1 the list of src values, both in
        // document order.
        Map<Integer, Object> map = new HashMap<>();
        map.put(0, imgLst);
        map.put(1, imgSrcLst);

        return map;
    }

    public static BufferedReader parseStringToBf(String html) {
        // Both the encoding and the reader use the platform default charset, so reading back gives
        // the original text.
        byte[] buffer = html.getBytes();
        InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(buffer));
        BufferedReader bf = new BufferedReader(inputStreamReader);
        return bf;
    }

    /**
     * 替换空格符号，TAB、回车符、换行符等
     */
    public static String replaceBlank(String str){
        if (isEmpty(str)) return "";
        // \s* alone already matches tabs, carriage returns and newlines. Null or blank input
        // returns "", and "a b\tc" gives "abc".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    public static String getFormatStr(Context context,@StringRes int res,Object... objects) {
        String text = context.getString(res);
        // Formats with the default locale; a res whose text has fewer placeholders than the given
        // objects ignores the extra ones.
        return String.format(text,objects);
    }

    public static String getFormatStr(@StringRes int res,Object... objects) {
        // Same as the overload above, but reads the string through the AppCache context instead of
        // a caller-supplied one.
        String text = AppCache.getContext().getString(res);
        return String.format(text,objects);
    }
}
