package cn.com.zenvinia.library.widgets.weather;

/**
 * The weather picture of a WeatherSurfaceView was tapped.
 */
public interface WeatherClickListener {
	void onWeatherClick();
}
