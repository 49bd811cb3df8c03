package app.weather.service.manager;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.weathersdk.IWeatherCallBack.ICityInfo;
import com.weathersdk.IWeatherCallBack.ILocationInfo;
import com.weathersdk.IWeatherCallBack.IWeatherCacheInfo;
import com.weathersdk.IWeatherCallBack.IWeatherCacheInfos;
import com.weathersdk.IWeatherCallBack.IWeatherInfo;
import com.weathersdk.ServerException;
import com.weathersdk.weather.dao.helper.DaoHelper;
import com.weathersdk.weather.domain.model.BasicModel;
import com.weathersdk.weather.domain.model.city.CityInfo;
import com.weathersdk.weather.domain.model.city.CityResultBean;
import com.weathersdk.weather.domain.model.db.weather.DbWeatherResultBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;
import com.weathersdk.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.util.StringDecoder;
import app.net.prefs.PrefsStore;
import app.net.request2.WeatherApiConfig;
import app.net.request2.WeatherRequests;
import app.compat.weather.mapper.WeatherResultMapper;
import app.net.executor.TaskExecutor;
import app.weather.service.manager.api.CityWeatherApi;
import app.weather.service.manager.api.WeatherApi;
import app.weather.service.manager.local.LocalWeatherApi;
import app.weather.service.manager.location.LocationHelper;
import app.weather.service.manager.network.WeatherNetworkApi;

public class WeatherManager {

    public static WeatherManager instance = null;
    // We wrap the useful function to use in our app
    // All result are delivered on main Thread
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public LocationHelper locator;
    public boolean locating = false;
    private Runnable timeoutRunnable;

    static {
        // 解码结果未被使用
        StringDecoder.decode("");
    }

    public static WeatherManager getInstance() {
        if (instance == null) instance = new WeatherManager();
        return instance;
    }

    /**
     * 获取缓存的天气，在数据库中的数据，可能已经无效了，这里不做删除处理
     * @param context
     * @param callback
     * @param cityInfo
     */
    public void getCachedWeatherByCity(final Context context, final IWeatherCacheInfo callback, final CityInfo cityInfo) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DaoHelper dao = getDao(context);
                final DbWeatherResultBean bean = dao.returnQueryDataByCity(cityInfo);
                if (bean != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(WeatherResultMapper.fromDb(bean));
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(null);
                        }
                    });
                }
            }
        });

    }

    public void getWeatherByText(Context context, final IWeatherInfo callback, String cityText) {

        WeatherNetworkApi api = new WeatherNetworkApi(context);
        api.parseResponse(callback, cityText);
    }

    public void getWeather(Context context, final IWeatherInfo callback, CityInfo cityInfo) {
        LocalWeatherApi api = new LocalWeatherApi(context);
        WeatherCallback cb = new WeatherCallback() {
            @Override
            public void onSuccess(final WeatherResultBean bean) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(bean);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        };
        api.getLocalWeather(cb, cityInfo, null);
    }

    /**
     * 在后台线程把天气结果保存到数据库
     * @param context
     * @param data
     * @param cityInfo
     */
    public void saveWeather(Context context, final WeatherResultBean data, final CityInfo cityInfo) {
        final DaoHelper dao = getDao(context);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dao.curdResult(data, cityInfo);
            }
        });
    }

    /**
     * 城市地名查找
     * @param context
     * @param callback
     * @param city
     * @param bean
     */
    public void getCity(Context context, final ICityInfo callback, String city, BasicModel bean) {
        CityWeatherApi api = new CityWeatherApi(context);
        CityCallback cb = new CityCallback() {
            @Override
            public void onSuccess(final CityResultBean bean) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(bean);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        };
        api.fetchCity(cb, city, bean);
    }

    /**
     * 获取所有在缓存中的城市天气
     * @param context
     * @param callback
     */
    public void getCachedWeatherList(final Context context, final IWeatherCacheInfos callback) {

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DaoHelper dao = getDao(context);
                List<DbWeatherResultBean> data = dao.returnQueryData();
                if (data != null && data.size() != 0) {
                    final List<WeatherResultBean> beans = new ArrayList<>();
                    for (DbWeatherResultBean dbBean : data) {
                        WeatherResultBean bean = WeatherResultMapper.fromDb(dbBean);
                        beans.add(bean);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(beans);
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(null);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取天气
     * @param context
     * @param callback
     * @param cityInfo
     * @param lastBean 最近一次的近时结果
     */
    public final void fetchWeather(Context context, final IWeatherInfo callback, CityInfo cityInfo, BasicModel lastBean){
        WeatherApi api = new WeatherApi(context);
        WeatherCallback cb = new WeatherCallback() {
            @Override
            public void onSuccess(final WeatherResultBean bean) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(bean);
                    }
                });
            }

            @Override
            public void onFailure(final ServerException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }
        };
        api.getLocalWeather(cb, cityInfo, lastBean);
    }

    /**
     * 这里提供了个内部的logger 方法，可以使用本方法来记录 log
     *
     * @param msg
     */
    public void logMessage(String msg) {
        WeatherApiConfig.log(msg);
    }

    /**
     * 不需要定位的时候 可以取消定位，这里是停止整个定位活动，并取消所有请求
     */
    public void stopLocating(Context context) {
        if (locator != null) {
            locator.stopListening();
        }
        mainHandler.removeCallbacks(timeoutRunnable);

        WeatherRequests.cancelAll();
    }

    /**
     * 刷新，数据来源可能是 定位/城市 api
     * @param context
     * @param localCity 当前已经缓存的本地城市
     * @param callback
     * @param lastBean 最近一次的近时结果
     * @param needLocating 是否需要先定位
     */
    public void refreshWeather(final Context context, CityInfo localCity, final IWeatherInfo callback, final BasicModel lastBean, boolean needLocating) {
        if (needLocating) {
            locating = false;

            requestLocation(context, new ILocationInfo() {
                @Override
                public void onComplete(CityInfo cityInfo) {
                    if(cityInfo.getCityId() == 0){
                        fetchWeatherInternal(context, callback, cityInfo, lastBean);
                    }else {
                        double newLon = cityInfo.getLon();
                        double newLat = cityInfo.getLat();
                        boolean reuse = WeatherUtils.reuseLastCity(context, newLon, newLat);
                        if (reuse){
                            cityInfo.setLat(0);
                            cityInfo.setLon(0);
                        }else {
                            cityInfo.setCityId(0);
                        }
                        fetchWeatherInternal(context, callback, cityInfo, lastBean);
                    }
                }
            }, localCity);

            scheduleTimeout(context, localCity, callback, lastBean);

        }else {
            fetchWeatherInternal(context, callback, localCity, lastBean);
        }
    }

    /**
     * 开始定位，定位结果通过 callback 返回
     *
     * @param context
     * @param callback 仅仅是定位的回调
     * @param cityInfo
     */
    public void requestLocation(final Context context, final ILocationInfo callback, final CityInfo cityInfo) {
        locator = new LocationHelper();
        LocationHelper.LocationCallback cb = new LocationHelper.LocationCallback() {

            @Override
            public void onLocation(Location location) {
                if (location != null) {
                    mainHandler.removeCallbacks(timeoutRunnable);
                    if (locating) {
                        if (locator != null) {
                            locator.stopListening();
                        }
                        return;
                    } else {
                        locating = true;
                    }
                    double lon = location.getLongitude();
                    double lat = location.getLatitude();
                    if (cityInfo == null){
                        CityInfo info = new CityInfo();
                        info.setLon(lon);
                        info.setLat(lat);
                        info.setLocation(location);
                        callback.onComplete(info);
                    }else {
                        cityInfo.setLon(lon);
                        cityInfo.setLat(lat);
                        cityInfo.setLocation(location);
                        callback.onComplete(cityInfo);
                    }
                    PrefsStore.putString(context, StringDecoder.decode(""), lon+"");
                    PrefsStore.putString(context, StringDecoder.decode(""), lat+"");
                } else {
                    mainHandler.removeCallbacks(timeoutRunnable);
                    if (locating) {
                        if (locator != null) {
                            locator.stopListening();
                        }
                        return;
                    } else {
                        locating = true;
                    }
                    PrefsStore.putString(context, StringDecoder.decode(""), StringDecoder.decode(""));
                    PrefsStore.putString(context, StringDecoder.decode(""), StringDecoder.decode(""));
                    if (cityInfo == null){
                        CityInfo info = new CityInfo();
                        callback.onComplete(info);
                    }else {
                        callback.onComplete(cityInfo);
                    }
                }
            }
        };
        locator.setCallback(cb);
        locator.startListening(context);
    }

    /**
     * 刷新，数据来源可能是 定位/城市 api
     *
     * @param context
     * @param localCity 当前已经缓存的本地城市
     * @param callback
     * @param lastBean 最近一次的近时结果
     * @param needLocating 是否需要先定位
     */
    public void refreshWeatherNoCache(final Context context, CityInfo localCity, final IWeatherInfo callback, final BasicModel lastBean, boolean needLocating) {
        if (needLocating) {
            locating = false;

            requestLocation(context, new ILocationInfo() {
                @Override
                public void onComplete(CityInfo cityInfo) {
                    if(cityInfo.getCityId() == 0){
                        fetchWeather(context, callback, cityInfo, lastBean);
                    }else {
                        double newLon = cityInfo.getLon();
                        double newLat = cityInfo.getLat();
                        boolean reuse = WeatherUtils.reuseLastCity(context, newLon, newLat);
                        if (reuse){
                            cityInfo.setLat(0);
                            cityInfo.setLon(0);
                        }else {
                            cityInfo.setCityId(0);
                        }
                        fetchWeather(context, callback, cityInfo, lastBean);
                    }
                }
            }, localCity);

            scheduleTimeout(context, localCity, callback, lastBean);

        }else {
            fetchWeather(context, callback, localCity, lastBean);
        }

    }


    // 定位超时时调用：复用上次城市时清除经纬度，否则清除 cityId
    public final void fetchWeatherByIp(final Context context, final IWeatherInfo callback, final CityInfo cityInfo, final BasicModel lastBean){
        if(cityInfo != null){
            boolean needReuseCity = WeatherUtils.reuseLastCityByIP(context);
            if (!needReuseCity) {
                cityInfo.setCityId(0);
            } else {
                cityInfo.setLon(0);
                cityInfo.setLat(0);
            }
        }
        fetchWeatherInternal(context, callback, cityInfo, lastBean);
    }

    /**
     * 获取db
     * @param context
     * @return
     */
    public DaoHelper getDao(Context context) {
        DaoHelper dao = DaoHelper.getInstance(context);
        return dao;
    }

    /**
     * 安排超时：5 秒内没有定位结果时改用 fetchWeatherByIp 获取天气
     * @param context
     * @param localCity 当前已经缓存的本地城市
     * @param callback
     * @param lastBean 最近一次的近时结果
     */
    public void scheduleTimeout(final Context context, final CityInfo localCity, final IWeatherInfo callback, final BasicModel lastBean) {
        mainHandler.removeCallbacks(timeoutRunnable);
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (locating) {
                    return;
                }
                locating = true;
                fetchWeatherByIp(context, callback, localCity, lastBean);
            }
        };
        mainHandler.postDelayed(timeoutRunnable, 5000);
    }

    /**
     * 删除已经被缓存的城市天气
     */
    public void removeCachedWeather(final Context context, final CityInfo cityInfo){
        final DaoHelper dao = getDao(context);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DbWeatherResultBean bean = dao.returnQueryDataByCity(cityInfo);
                if (bean != null) {
                    deleteWeather(context, bean);
                }
            }
        });
    }

    public void initDatabase(Context context) {
        DaoHelper dao = getDao(context);
        dao.initDao();
    }

    public void deleteWeather(final Context context, final DbWeatherResultBean result) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getDao(context).delete(result);
            }
        });

    }

    // 请求失败或结果为空时改用 getWeather
    public final void fetchWeatherInternal(final Context context, final IWeatherInfo callback, final CityInfo localCity, BasicModel lastBean){
        WeatherApi api = new WeatherApi(context);
        WeatherCallback cb = new WeatherCallback() {
            @Override
            public void onSuccess(final WeatherResultBean bean) {
                if(bean == null){
                    getWeather(context, callback, localCity);
                }else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(bean);
                        }
                    });
                }

            }

            @Override
            public void onFailure(ServerException e) {
                getWeather(context, callback, localCity);
            }
        };
        api.getLocalWeather(cb, localCity, lastBean);
    }

}
