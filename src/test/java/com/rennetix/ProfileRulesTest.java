/*
 * Drives three profile-screen pieces under Robolectric and checks what they display and report.
 * The metric test shows EditMetricDialogFragment and FeetInchesDialogFragment on a bare
 * FragmentActivity, types into their fields, clicks the positive button and reads back the string
 * the shared REPORT callback stored. DataSingleton's unit switches are global, so the metric cases
 * run before the switches and the imperial ones after. The other two tests bind LeaderboardAdapter
 * rows by hand into a detached RecyclerView, and push city predictions through CitiesAdapter into
 * an attached list.
 */
package com.rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.dialogs.FeetInchesDialogFragment;
import com.rennetix.interfaces.IEditTextDialogCallback;
import com.rennetix.lce.LeaderboardAdapter;
import com.rennetix.models.places.Prediction;
import com.rennetix.models.v2.User;
import com.rennetix.profile.adapters.CitiesAdapter;
import com.rennetix.profile.dialogs.EditMetricDialogFragment;
import com.rennetix.utils.DataSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ProfileRulesTest extends AppTestBase {

    /**
     * Single slot that REPORT writes and the helpers read back; it is static so the static
     * callback can reach it, and openMetricDialog clears it so one dialog's value never answers
     * for the next.
     */
    private static String[] reported = new String[1];

    /**
     * Only the positive button stores anything; negative and neutral clicks leave the slot as it
     * was.
     */
    private static final IEditTextDialogCallback REPORT = new IEditTextDialogCallback() {
        @Override
        public void onPositiveButtonClicked(String text) {
            reported[0] = text;
        }

        @Override
        public void onNegativeButtonClicked() {
        }

        @Override
        public void onNeutralButtonClicked() {
        }
    };

    /**
     * Builds the dialog with the given starting value and type, wires REPORT, clears the slot,
     * then idles the main looper so the show transaction commits; before that commit getView()
     * would still be null.
     */
    private static View openMetricDialog(FragmentActivity host, float value, int type) {
        EditMetricDialogFragment dialog = EditMetricDialogFragment.newInstance("title", value, type, "Save", "Cancel");
        dialog.setDialogCallback(REPORT);
        reported[0] = null;
        dialog.show(host.getSupportFragmentManager(), "metric");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    /**
     * Idling after the click lets any posted work finish before the slot is read; the result is
     * null if the dialog reported nothing.
     */
    private static String save(View dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(R.id.txtButtonPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return reported[0];
    }

    private static String text(View dialog, int field) {
        return ((TextView) dialog.findViewById(field)).getText().toString();
    }

    @Test
    public void metricDialogsShowAndReportMetricValuesInTheUsersUnits() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View weight = openMetricDialog(host, 80f, EditMetricDialogFragment.TYPE_WEIGHT);
        assertEquals("80 kg", text(weight, R.id.etValue) + " " + text(weight, R.id.txtMetric));
        // In metric units typed weight comes back as a float string, "81.0", while height further
        // down comes back as a whole number, "180".
        assertEquals("81.0", save(weight, R.id.etValue, "81"));
        View height = openMetricDialog(host, 178f, EditMetricDialogFragment.TYPE_HEIGHT);
        assertEquals(View.GONE, height.findViewById(R.id.relHeightImperial).getVisibility());
        assertEquals("180", save(height, R.id.etValue, "180"));

        // Each switch flips one global unit setting, so from here weight shows in pounds and
        // height in feet and inches: 80 kg × 2.2046 ≈ 176.4, shown as 176.
        DataSingleton.get().switchKilograms();
        DataSingleton.get().switchCentimeters();
        weight = openMetricDialog(host, 80f, EditMetricDialogFragment.TYPE_WEIGHT);
        assertEquals("176 lbs", text(weight, R.id.etValue) + " " + text(weight, R.id.txtMetric));
        // Saving 176 lb converts back, 176 × 0.4536 ≈ 79.83 kg, so the reported value stays metric
        // even though pounds were typed.
        assertEquals(79.83f, Float.parseFloat(save(weight, R.id.etValue, "176")), 0.01);
        // An empty field reports "0" rather than null.
        assertEquals("0", save(openMetricDialog(host, 80f, EditMetricDialogFragment.TYPE_WEIGHT), R.id.etValue, ""));

        height = openMetricDialog(host, 178f, EditMetricDialogFragment.TYPE_HEIGHT);
        assertEquals(View.VISIBLE, height.findViewById(R.id.relHeightImperial).getVisibility());
        // 178 cm ÷ 2.54 ≈ 70.1 in, split as 5 feet and 10 inches.
        assertEquals("5' 10\"", text(height, R.id.etFeet) + "' " + text(height, R.id.etInches) + "\"");
        ((EditText) height.findViewById(R.id.etFeet)).setText("9");
        ((EditText) height.findViewById(R.id.etInches)).setText("12");
        // Feet 9 and inches 12 are both refused, and both fields end up empty.
        assertEquals("", text(height, R.id.etFeet) + text(height, R.id.etInches));
        ((EditText) height.findViewById(R.id.etFeet)).setText("6");
        // 6 ft 1 in = 73 in × 2.54 = 185.42 cm, reported as the whole number "185".
        assertEquals("185", save(height, R.id.etInches, "1"));

        // The slot is not cleared here and still holds "185", so the check passes only if the OK
        // click overwrites it; no looper idle follows that click, so the report must arrive
        // synchronously.
        FeetInchesDialogFragment feetInches = new FeetInchesDialogFragment();
        feetInches.setButtonClickCallback(REPORT);
        feetInches.show(host.getSupportFragmentManager(), "feet");
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) feetInches.getView().findViewById(R.id.spinFeet)).setSelection(2);
        ((Spinner) feetInches.getView().findViewById(R.id.spinInches)).setSelection(10);
        feetInches.getView().findViewById(R.id.txtOk).performClick();
        assertEquals("177", reported[0]);
    }

    /**
     * Id, rank and distance string are set independently, letting a test put the signed-in rider
     * at rank 12.
     */
    private static User rider(int id, int position, String km) {
        User u = new User();
        u.setId(id);
        u.setName("Rider" + id);
        u.setPosition(position);
        u.setTotalDistance(km);
        return u;
    }

    /**
     * Binds one position outside any layout pass, using a holder of the view type the adapter
     * picks for it, so separator positions come back as a view without txtUser.
     */
    private static View row(LeaderboardAdapter adapter, int position) {
        RecyclerView parent = new RecyclerView(app());
        parent.setLayoutManager(new LinearLayoutManager(app()));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void leaderboardRowsSkipTheSeparatorsAndMarkTheUser() {
        // A rider whose id and rank are both 12 is stored as the signed-in user before the adapter
        // is built.
        DataSingleton.get().storeUser(rider(12, 12, "1.0"));
        LeaderboardAdapter adapter = new LeaderboardAdapter(app());
        // Before any data the adapter already reports ten rows, and row 0 has no txtUser view.
        assertEquals(10, adapter.getItemCount());
        assertTrue(row(adapter, 0).findViewById(R.id.txtUser) == null);

        List<User> riders = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            riders.add(rider(i, i, String.valueOf(100 - i)));
        }
        riders.add(rider(12, 12, "1.0"));
        // Eleven riders with the flag set give 13 items: riders 1–5 at positions 0–4, a separator
        // at 5, riders 6–10 at 6–10, a separator at 11, and rider 12 at 12.
        adapter.addData(riders, true);
        assertEquals(13, adapter.getItemCount());
        assertEquals(null, row(adapter, 5).findViewById(R.id.txtUser));
        assertEquals(null, row(adapter, 11).findViewById(R.id.txtUser));
        assertEquals("5. Rider5", ((TextView) row(adapter, 4).findViewById(R.id.txtUser)).getText().toString());
        assertEquals("6. Rider6", ((TextView) row(adapter, 6).findViewById(R.id.txtUser)).getText().toString());
        assertEquals("10. Rider10", ((TextView) row(adapter, 10).findViewById(R.id.txtUser)).getText().toString());
        TextView mine = row(adapter, 12).findViewById(R.id.txtUser);
        assertEquals("12. Rider12", mine.getText().toString());
        // The signed-in rider's row takes the red colour resource.
        assertEquals(app().getResources().getColor(R.color.red), mine.getCurrentTextColor());
        assertEquals("1.0 km", ((TextView) row(adapter, 12).findViewById(R.id.txtDistance)).getText().toString());

        adapter.clearData();
        // After clearData, three riders added with the flag false make exactly three items, with
        // no separators.
        adapter.addData(riders.subList(0, 3), false);
        assertEquals(3, adapter.getItemCount());
        assertEquals("3. Rider3", ((TextView) row(adapter, 2).findViewById(R.id.txtUser)).getText().toString());
        // An empty batch adds nothing.
        adapter.addData(new ArrayList<>(), false);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void cityPredictionsClearedByNullLeaveNoRowToTap() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        CitiesAdapter cities = new CitiesAdapter(host);
        list.setAdapter(cities);
        host.setContentView(list);
        Prediction berlin = new Prediction();
        berlin.setDescription("Berlin, Germany");
        cities.setData(List.of(berlin));
        // Idling lets the RecyclerView lay out each change; after setData(null) it holds no child,
        // so no Berlin row is left to tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        cities.setData(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}
