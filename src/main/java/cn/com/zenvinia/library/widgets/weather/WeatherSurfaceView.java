/*
 * Weather surface view that turns taps inside a region into listener callbacks and maps the
 * weather type constants to new effect objects. On each touch-down the tap position is tested
 * against clickLeft, clickTop and the view's height. Every touch event is then still passed to the
 * superclass.
 */
package cn.com.zenvinia.library.widgets.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.zenvinia.library.utils.Analytics;

public class WeatherSurfaceView extends BaseWeatherSurfaceView
{
	private static final String TAG = WeatherSurfaceView.class.getSimpleName();
	public int clickLeft;
	public int clickTop;
	private WeatherClickListener clickListener;

	public WeatherSurfaceView(Context context) {
		super(context);
	}

	public WeatherSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WeatherSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnWeatherClickListener(WeatherClickListener listener) {
		this.clickListener = listener;
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				int x = (int) event.getX();
				int y = (int) event.getY();
				// All conditions must hold: x is strictly greater than clickLeft, y lies strictly
				// between clickTop and the height, a listener is set, the view is visible, and
				// backgroundView's alpha is exactly 1. For example, with clickLeft 100, a tap at x
				// 100 is ignored and a tap at x 101 fires.
				if(x > clickLeft && y > clickTop && y < getHeight() && clickListener != null && getVisibility() == VISIBLE && backgroundView.getAlpha() == 1){
					Analytics.onEvent("1145");
					clickListener.onWeatherClick();
				}
			}
			break;
		}
		// The superclass handles this event even when the listener fired, and its return value is
		// the one returned.
		return super.onTouchEvent(event);
	}

	public static final int WEATHER_SUNNY = 1;
	public static final int WEATHER_CLOUDY = 2;
	public static final int WEATHER_RAIN = 3;
	public static final int WEATHER_DRIZZLE = 4;
	public static final int WEATHER_WIND = 5;
	public static final int WEATHER_NIGHT = 6;

	private static final int WEATHET_DEFAULT = WEATHER_SUNNY;

	/**
	 * createEffect takes its type as an argument and does not read this field.
	 */
	public int weatherType = WEATHET_DEFAULT;

	/**
	 * Each call builds a new effect instance. A type outside 1 to 6, such as 0, falls through to
	 * the sunny drawer, the same as type 1.
	 */
	public final WeatherEffect createEffect(int type) {
		switch (type) {
			case WEATHER_SUNNY: {
				return new SunnyWeatherDrawer(getContext());
			}
			case WEATHER_CLOUDY: {
				return new CloudWeatherDrawer(getContext());
			}
			case WEATHER_DRIZZLE: {
				return new DrizzleWeatherDrawer(getContext());
			}
			case WEATHER_RAIN: {
				return new RainWeatherDrawer(getContext());
			}
			case WEATHER_WIND: {
				return new WindWeatherEffect(getContext());
			}
			case WEATHER_NIGHT: {
				return new NightWeatherDrawer(getContext());
			}
		}
		return new SunnyWeatherDrawer(getContext());
	}
}
