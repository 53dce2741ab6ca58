// Stand-in for play-services-oss-licenses: the registry does not serve it, and its licence list
// comes from a Gradle plug-in's generated resources, which this build has not. A plain activity
// that shows its title (it must be declared in the manifest, as the library's manifest would).
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public final class OssLicensesMenuActivity extends AppCompatActivity {

    @Nullable
    private static String activityTitle;

    /** Title shown by the next start of this activity. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        TextView titleView = new TextView(this);
        titleView.setText(getTitle());
        setContentView(titleView);
    }
}
