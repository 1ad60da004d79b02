/*
 * Hosts SensorDetailFragment for one transducer. Its sensor and gateway parts are stored as
 * separate extras under sensor_arg and gateway_arg.
 */
package cz.o2.smartbox.activity.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cz.o2.smartbox.activity.BaseFragmentActivity;
import cz.o2.smartbox.common.room.db.entity.TransducerModel;
import cz.o2.smartbox.fragment.settings.SensorDetailFragment;

public class SensorDetailActivity extends BaseFragmentActivity {

    /**
     * sensor must not be null, since both getters are called on it. The TransducerModel itself is
     * not put in the Intent, only these two parts.
     */
    public static Intent createIntent(Context context, TransducerModel sensor) {
        Intent i = new Intent(context, SensorDetailActivity.class);
        i.putExtra("sensor_arg", sensor.getSensor());
        i.putExtra("gateway_arg", sensor.getGateway());
        return i;
    }

    @Override
    public String getScreenName() {
        return "SensorDetailActivity";
    }

    @Override
    public Fragment createFragment() {
        return SensorDetailFragment.newInstance();
    }
}
