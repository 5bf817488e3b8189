// Stand-in for play-services-oss-licenses' com.google.android.gms.oss.licenses.OssLicensesMenuActivity:
// lists the open-source libraries the app is built from.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {
    /**
     * A fixed list, whereas the library reads license data generated at build time and shows each
     * license text when tapped.
     */
    private static final String[] LIBRARIES = {
            "AndroidX (Apache License 2.0)",
            "Material Components for Android (Apache License 2.0)",
            "Dagger / Hilt (Apache License 2.0)",
            "Kotlin, kotlinx.coroutines, kotlinx.serialization (Apache License 2.0)",
            "Retrofit, OkHttp (Apache License 2.0)",
            "retrofit2-kotlinx-serialization-converter (Apache License 2.0)",
            "Glide (BSD, part MIT and Apache License 2.0)",
            "Timber (Apache License 2.0)",
            "Sentry Java SDK (MIT License)",
            "FlowBinding (Apache License 2.0)",
            "Google Play services (Android Software Development Kit License)",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
