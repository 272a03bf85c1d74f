package cn.com.zenvinia.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 【日期格式转换工具类】<br>
 * 
 *	  1. 字符串按指定格式重新格式化表示
 *
 */
public final class DateConverter
{
    /**
     * 将日期字符串重新格式化表示
     * 
     * @param date 日期字符串
     * @param dataFormat 目标格式字符串, 如:yyyy-MM-dd, 事先应验证格式规范正确性
     * 
     * @return 重新格式化表示后字符串
     * 
     * @throws ParseException 日期字符串不符合dataFormat形式抛出异常
     */
    public static String reformatDate(String date, String dataFormat) throws ParseException 
    {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Month and day names
        // follow the default locale.
        SimpleDateFormat ssdf = new SimpleDateFormat(dataFormat, Locale.getDefault());
        return ssdf.format(ssdf.parse(date));
    }
}
