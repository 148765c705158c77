/*
 * Holds the API endpoints, the request key and screen-size defaults that other classes may
 * overwrite.
 */
package cn.com.pritalor.livenews.utils;

public class MConstant {
	public static final String URL = "http://news.example/api/api_video_app.php";
	public static final String URL_LIST = "http://news.example/api/api_video_app.php";
	
	public static final String KEY = "YOUR_API_KEY";// 用于请求请求秘钥匙
	
	//手机相关参数
	public static int SCRREN_WIDTH = 720;
	public static int SCRREN_HEIGHT = 1280;

}
