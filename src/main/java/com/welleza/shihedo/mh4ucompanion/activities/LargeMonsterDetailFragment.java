/*
 * Displays one large monster as three tables: item efficacy, hitzone damage and carves. onCreate
 * computes a pixel text size and looks the monster up in LargeMonster.MONSTER_MAP using the ID
 * string from the fragment arguments. onCreateView inflates the layout, loads the monster's data
 * and fills the tables, then returns the layout wrapped in a ScrollView. The builders share
 * textSize and the same cell styling: white text on two background colors, which alternate by
 * column in the efficacy row and by row in the other two tables.
 */
package com.welleza.shihedo.mh4ucompanion.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.welleza.shihedo.mh4ucompanion.R;
import com.welleza.shihedo.mh4ucompanion.resources.Carve;
import com.welleza.shihedo.mh4ucompanion.resources.Hitzone;
import com.welleza.shihedo.mh4ucompanion.resources.LargeMonster;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * A fragment representing a single LargeMonster detail screen.
 * This fragment is either contained in a {@link LargeMonsterListActivity}
 * in two-pane mode (on tablets) or a {@link LargeMonsterDetailActivity}
 * on handsets.
 */
public class LargeMonsterDetailFragment extends Fragment {

    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";
    /**
     * Raw pixel text size, 2.5% of the display width, applied with COMPLEX_UNIT_PX; for example, a
     * 720-pixel-wide display gives 18 px.
     */
    private float textSize;

    /**
     * The monster this fragment is presenting.
     */
    private LargeMonster mItem;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public LargeMonsterDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        textSize = dm.widthPixels * 0.025f;

        // Without an ID argument mItem stays null, and an ID missing from the map also yields
        // null. In either case onCreateView skips the tables and shows only the empty layout.
        if (getArguments().containsKey(ARG_ITEM_ID)) {
            // Look up the monster specified by the fragment arguments.
            mItem = LargeMonster.MONSTER_MAP.get(getArguments().getString(ARG_ITEM_ID));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the view has no parent yet and can be
        // added directly to the ScrollView below.
        View rootView = inflater.inflate(R.layout.fragment_largemonster_detail, container, false);

        // Fill the tables with the monster's data.
        if (mItem != null) {
            // loadData runs before the three builders, so whatever it loads into the monster is in
            // place when they read its efficacy list, hitzones, carves and damage variation.
            mItem.loadData(rootView.getContext());
            build_general_table(mItem, rootView);
            build_hitzones_table(mItem, rootView);
            build_carves_table(mItem, rootView);
        }

        ScrollView scroll = new ScrollView(rootView.getContext());
        // The scroll wrapper carries the page background color because it is the view actually
        // returned to the host.
        scroll.setBackgroundColor(-14205352);
        scroll.addView(rootView);
        return scroll;
    }

    // add the item efficacy information to the general table
    private void build_general_table(LargeMonster monster, View root) {
        TableLayout table = (TableLayout) root.findViewById(R.id.general);

        List<String> efficacy_list = monster.ordered_item_efficacy_list();
        TableRow row = new TableRow(root.getContext());
        row.setLayoutParams(new TableRow.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // All efficacy values go into a single row, one cell each, with cell colors alternating by
        // column index and null entries shown as N/A. For example, a two-entry list whose second
        // value is null gives the first value in the first color, then N/A in the second color.
        for (int i = 0; i < efficacy_list.size(); i++) {
            TextView textview = new TextView(root.getContext());
            textview.setGravity(Gravity.CENTER);
            if (i % 2 == 0) {
                textview.setBackgroundColor(-12165509);
            } else {
                textview.setBackgroundColor(-10519656);
            }

            String text = efficacy_list.get(i);
            if (efficacy_list.get(i) == null) {
                text = "N/A";
            }
            textview.setText(text);
            textview.setTextColor(Color.WHITE);
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            row.addView(textview);
        }
        table.addView(row);
    }

    /**
     * Adds one row per hitzone from ordered_hit_zone_row, showing each value via toString with the
     * first column left-aligned and the rest centered. Rows alternate between the two colors by
     * their index.
     */
    private void build_hitzones_table(LargeMonster monster, View root) {
        TableLayout table = (TableLayout) root.findViewById(R.id.hit_zone_damage);
        TableRow row;

        int count = 0;
        for (Hitzone hitzone : monster.hitzones) {
            List hitzone_row = hitzone.ordered_hit_zone_row();

            row = new TableRow(root.getContext());
            if (count % 2 == 0) {
                row.setBackgroundColor(-12165509);
            } else {
                row.setBackgroundColor(-10519656);
            }
            count++;

            for (int i = 0; i < hitzone_row.size(); i++) {
                TextView textview = new TextView(root.getContext());
                if (i == 0) {
                    textview.setGravity(Gravity.LEFT);
                } else
                {
                    textview.setGravity(Gravity.CENTER);
                }
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textview.setTextColor(Color.WHITE);
                textview.setText(hitzone_row.get(i).toString());

                row.addView(textview);
            }
            table.addView(row);
        }

        // The explanatory row is appended after all hitzone rows, and only when the monster has a
        // damage variation. Its single cell spans nine columns so it runs across the table.
        if (monster.damage_variation != null) {
            TableRow variation_row = new TableRow(root.getContext());
            TextView variation = new TextView(root.getContext());
            variation.setText("Variation shown as (#) occurs while: " + monster.damage_variation);
            TableRow.LayoutParams variation_params = new TableRow.LayoutParams();
            variation_params.span = 9;
            variation.setTextColor(Color.WHITE);
            variation.setGravity(Gravity.CENTER);
            variation.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            variation_row.addView(variation, variation_params);
            table.addView(variation_row);
        }
    }

    /**
     * Uses the same row-per-entry layout and alternating row colors as the hitzone table, but
     * builds each row from ordered_carves_list and gives every cell MATCH_PARENT layout params.
     */
    private void build_carves_table(LargeMonster monster, View root) {
        TableLayout table = ((TableLayout) root.findViewById(R.id.carves));
        TableRow row;
        TableRow.LayoutParams row_params;

        int count = 0;
        for (Carve carve : monster.carves) {
            List carve_row = carve.ordered_carves_list();

            row = new TableRow(root.getContext());
            if (count % 2 == 0) {
                row.setBackgroundColor(-12165509);
            } else {
                row.setBackgroundColor(-10519656);
            }
            count++;

            for (int i = 0; i < carve_row.size(); i++) {
                TextView textview = new TextView(root.getContext());
                row_params = new TableRow.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                textview.setLayoutParams(row_params);
                if (i == 0) {
                    textview.setGravity(Gravity.FILL_VERTICAL);
                } else {
                    textview.setGravity(Gravity.CENTER);
                }
                textview.setTextColor(Color.WHITE);
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // Null carve values are shown as N/A instead of being passed to toString.
                if (carve_row.get(i) == null) {
                    textview.setText("N/A");
                } else {
                    textview.setText(carve_row.get(i).toString());
                }

                row.addView(textview);
            }

            table.addView(row);
        }
    }
}
