/*
 * Sets up a screen in a fixed order on creation: inflate the subclass's layout, let it look up its
 * views, then let it attach listeners that may use those views.
 */
package trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BasePlaceActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        bindViews();

        setListeners();
    }

    public abstract int getLayoutResId();

    public abstract void bindViews();

    public abstract void setListeners();

}
