/*
 * Runs a four-level address pick in a bottom dialog with one list, refilled for each level, and a
 * row of tabs that show chosen names and jump back to earlier levels. Parallel arrays indexed by
 * level hold each level's regions, chosen name and chosen position. Control alternates with the
 * caller: show and each pick call a start method on the listener, and the caller answers with the
 * matching success method, which receive turns into a shown list or, for a closed level, the end
 * of the pick. A street pick or a closed level dismisses and reports the names gathered.
 */
package com.syronia.ywdf.widget.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syronia.ywdf.R;
import com.syronia.ywdf.mvp.model.address.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick province, city, district and street one level after the other. The lists
 * come from the caller through OnAddressPickerListener and the *Success methods. A level the
 * caller has closed (setOpenCity(false) and so on) ends the pick at the level before it.
 */
public class AddressPicker extends Dialog {

    /**
     * These level numbers also index tabs, lists, names and positions.
     */
    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int DISTRICT = 2;
    private static final int STREET = 3;

    private final TextView[] tabs = new TextView[4];
    private final ListView listView;
    private final ArrayAdapter<String> adapter;

    @SuppressWarnings("unchecked")
    private final List<Region>[] lists = new List[4];
    private final String[] names = new String[4];
    private final int[] positions = new int[4];
    /** The level whose list is on screen. */
    private int level = PROVINCE;

    private boolean openCity = true;
    private boolean openDistrict = true;
    private boolean openStreet = true;

    private OnAddressPickerListener onAddressPickerListener = null;

    public AddressPicker(Context context) {
        // Gravity and layout are set after setContentView so the sheet sits at the bottom at full
        // width.
        super(context, R.style.cancel_dialog);
        setContentView(R.layout.dialog_address_picker);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tabs[PROVINCE] = (TextView) findViewById(R.id.tv_province);
        tabs[CITY] = (TextView) findViewById(R.id.tv_city);
        tabs[DISTRICT] = (TextView) findViewById(R.id.tv_district);
        tabs[STREET] = (TextView) findViewById(R.id.tv_street);
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each tab's listener keeps its own level.
            final int tabLevel = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
        }
        findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        listView = (ListView) findViewById(R.id.listView);
        // The adapter holds only names; the Region objects stay in lists, matched by position.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
    }

    public void setOnAddressPickerListener(OnAddressPickerListener onAddressPickerListener) {
        this.onAddressPickerListener = onAddressPickerListener;
    }

    /** Opens the picker at the province level and asks the caller for the provinces. */
    @Override
    public void show() {
        super.show();
        // Every show wipes the earlier pick, so reopening starts at provinces with only the first
        // tab visible.
        for (int i = 0; i < lists.length; i++) {
            lists[i] = null;
            names[i] = null;
            positions[i] = 0;
        }
        showLevel(PROVINCE);
        if (onAddressPickerListener != null) {
            // The province list arrives later through provinceSuccess; until then the list is
            // empty.
            onAddressPickerListener.onProvinceStart();
        }
    }

    public void setOpenCity(boolean openCity) {
        this.openCity = openCity;
    }

    public void setOpenDistrict(boolean openDistrict) {
        this.openDistrict = openDistrict;
    }

    public void setOpenStreet(boolean openStreet) {
        this.openStreet = openStreet;
    }

    public void provinceSuccess(List<Region> list) {
        // The province level has no open flag and always shows.
        receive(PROVINCE, list, true);
    }

    public void citySuccess(List<Region> list) {
        receive(CITY, list, openCity);
    }

    public void districtSuccess(List<Region> list) {
        receive(DISTRICT, list, openDistrict);
    }

    public void streetSuccess(List<Region> list) {
        receive(STREET, list, openStreet);
    }

    private void receive(int listLevel, List<Region> list, boolean open) {
        // A closed level ends the pick with what was chosen so far: with streets closed, receiving
        // the street list after a district pick reports an empty street.
        if (!open) {
            ensure();
            return;
        }
        lists[listLevel] = list;
        // Showing the list also makes its level the current one.
        showLevel(listLevel);
    }

    private void pick(int position) {
        int pickedLevel = level;
        // The list on screen was built from lists[pickedLevel], so that entry is set and the
        // position is in range.
        names[pickedLevel] = lists[pickedLevel].get(position).getName();
        positions[pickedLevel] = position;
        // A new pick drops what was chosen below it.
        for (int i = pickedLevel + 1; i < lists.length; i++) {
            lists[i] = null;
            names[i] = null;
        }
        // A street pick is final; there is no later level.
        if (pickedLevel == STREET) {
            ensure();
            return;
        }
        // The next level becomes current before its list arrives, so its tab shows the prompt and
        // the list is emptied while the caller fetches.
        level = pickedLevel + 1;
        updateTabs();
        adapter.clear();
        if (onAddressPickerListener == null) {
            return;
        }
        if (pickedLevel == PROVINCE) {
            // Each flag is set back to open just before its start call. A caller that wants a
            // level closed must call the setter after this and before the matching success method;
            // an earlier setter call is overwritten here.
            openCity = true;
            onAddressPickerListener.onCityStart(position);
        } else if (pickedLevel == CITY) {
            openDistrict = true;
            onAddressPickerListener.onDistrictStart(position);
        } else {
            openStreet = true;
            onAddressPickerListener.onStreetStart(position);
        }
    }

    private void showLevel(int showLevel) {
        // Levels other than province need a received list, so their tabs do nothing until then.
        // The province level opens even before its list arrives and shows an empty list.
        if (showLevel != PROVINCE && lists[showLevel] == null) {
            return;
        }
        level = showLevel;
        adapter.clear();
        if (lists[showLevel] != null) {
            for (Region region : lists[showLevel]) {
                adapter.add(region.getName());
            }
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // A tab shows its chosen name, shows the prompt if it is the current level without a
            // name, and is hidden otherwise. After a province and a city are picked, tabs 0 and 1
            // show names, tab 2 the prompt, and tab 3 is gone.
            if (names[i] != null) {
                tabs[i].setText(names[i]);
                tabs[i].setVisibility(View.VISIBLE);
            } else if (i == level) {
                tabs[i].setText(R.string.widget_please_choose);
                tabs[i].setVisibility(View.VISIBLE);
            } else {
                tabs[i].setVisibility(View.GONE);
            }
            tabs[i].setSelected(i == level);
        }
    }

    private void ensure() {
        // The dialog is gone before the listener hears the result.
        dismiss();
        if (onAddressPickerListener != null) {
            onAddressPickerListener.onEnsure(positions[PROVINCE], text(PROVINCE), text(CITY),
                    text(DISTRICT), text(STREET));
        }
    }

    private String text(int textLevel) {
        // Unpicked levels become empty strings, never null.
        return names[textLevel] == null ? "" : names[textLevel];
    }
}
