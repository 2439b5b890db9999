/*
 * Builds the brand list from REMOTES and opens the tapped remote. Each class's label is looked up
 * through the package manager, with the simple class name used if that lookup fails, and an
 * ArrayAdapter shows the labels as rows. A tap uses the row position to index back into REMOTES.
 * Labels and classes stay aligned because both come from the same array in the same order.
 */
package com.calrarel.remotecontrol;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The list of TV brands. Each entry is named by its remote's label in the manifest, and a tap
 * opens that remote.
 */
public class MainActivity extends AppCompatActivity {
    // Set to "true" by splash and to "false" by the remote screens.
    public static String w, x, y, z, A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U,
            V, W, X, Y, a0, b0, c0, d0, e0, f0, g0, h0, i0, d1, e1, f1, h1, w0, F0;
    public static String flag, statusFlag, stateFlag, remoteFlag, remoteFlagDaewoo, eccoState,
            elektaState, iloFlag, insigniaFlag, konkaState, loeweState, medionFlag, mitsaiFlag,
            nikaiFlag, noblexFlag, stop, rubinFlag, sabaFlag, mainActive;

    /** The remote screens, in the order the list shows them. */
    public static final Class<?>[] REMOTES = {
            alba_houssni.class,
            arcelik_houssni.class,
            asus_houssni.class,
            beko_houssni.class,
            BGH_houssni.class,
            Blaupunkt_houssni.class,
            Changhong_houssni.class,
            Coby_houssni.class,
            condor_houssni.class,
            Continental_Edison_houssni.class,
            Daewoo_houssni.class,
            Durabrand_houssni.class,
            Ecco_houssni.class,
            Elekta_houssni.class,
            Haier_houssni.class,
            Ilo_houssni.class,
            Insignia_houssni.class,
            Kendo_houssni.class,
            Kogan_houssni.class,
            Konka_houssni.class,
            Loewe_houssni.class,
            Magnavox_houssni.class,
            Medion_houssni.class,
            micromax__houssni.class,
            Mitsai_houssni.class,
            Mitsubishi_houssni.class,
            Mystery_houssni.class,
            nikai_houssni.class,
            noblex_houssni.class,
            oki_houssni.class,
            onida__houssni.class,
            philips_houssni.class,
            prima_houssni.class,
            promac_houssni.class,
            proscan_houssni.class,
            rubin_houssni.class,
            saba_houssni.class,
            sansui.class,
            SEG_houssni.class,
            sharp_houssni.class,
            Shivaki_houssni.class,
            Singer_houssni.class,
            sony_houssni.class,
            Technika_houssni.class,
            thomson_houssni.class,
            UMC_houssni.class,
            Venturer_houssni.class,
            vestal_houssni.class,
            viore_houssni.class,
            vivax_houssni.class,
            Westinghouse_houssni.class,
            Wharfedale_housni.class,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field R above hides the resource class, so it is named in full here.
        setContentView(com.calrarel.remotecontrol.R.layout.activity_main);

        // One label per remote, filled by index, so brands[i] always names REMOTES[i].
        String[] brands = new String[REMOTES.length];
        for (int i = 0; i < REMOTES.length; i++) {
            try {
                // getActivityInfo reads the manifest entry for the class, and loadLabel resolves
                // the label declared for it into a displayable string.
                brands[i] = getPackageManager().getActivityInfo(
                        new ComponentName(this, REMOTES[i]), 0).loadLabel(getPackageManager()).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // Reached when a class is not found as an activity in the manifest. The row still
                // appears, so positions stay in step with REMOTES, and shows the Java class name
                // instead, e.g. Haier_houssni.
                brands[i] = REMOTES[i].getSimpleName();
            }
        }
        ListView list = findViewById(com.calrarel.remotecontrol.R.id.brand_list);
        // simple_list_item_1 shows each string as a single text row, and the adapter keeps the
        // array's order, so row i is label i.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, brands));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position equals the index in REMOTES because brands was built in that order.
                // Adding a class to REMOTES therefore adds both its row and its tap target;
                // reordering the array reorders both together.
                startActivity(new Intent(MainActivity.this, REMOTES[position]));
            }
        });
    }
}
