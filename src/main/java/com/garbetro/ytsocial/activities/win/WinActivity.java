package com.garbetro.ytsocial.activities.win;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.base.BaseActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.events.CoinEvent;
import com.garbetro.ytsocial.utils.RemoteConfigHelper;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import org.greenrobot.eventbus.EventBus;

public class WinActivity extends BaseActivity implements WinActivityContract.View, SensorEventListener {

    // A shake is an acceleration of more than this many g.
    private static final float SHAKE_THRESHOLD = 2.7f;
    private WinActivityPresenter presenter;
    private SensorManager sensorManager;
    private TextView prizeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win);
        prizeTv = findViewById(R.id.prize_tv);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        presenter = new WinActivityPresenter(this);
        presenter.attachView(this);
        if (RemoteConfigHelper.getInstance().showWin()) {
            loadAdd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && !isProgress()) {
            presenter.getPrize();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void loadAdd() {
        UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                UnityAds.show(WinActivity.this, placementId);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            }
        });
    }

    @Override
    public void onPrizeFetched(int prize) {
        prizeTv.setText(getString(R.string.win_prize, prize));
        CacheHelper.getInstance(this).addCoins(prize);
        EventBus.getDefault().post(new CoinEvent());
    }
}
