package com.welleza.shihedo.mh4ucompanion.activities;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welleza.shihedo.mh4ucompanion.resources.LargeMonster;

/**
 * A list fragment representing the LargeMonsters, sorted by name. The activity that holds it must
 * implement {@link Callbacks}, which is told of the monster touched.
 */
public class LargeMonsterListFragment extends ListFragment {

    /**
     * The interface that every activity holding this fragment implements, so that it is notified
     * of item selections.
     */
    public interface Callbacks {
        void onItemSelected(LargeMonster monster);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each row shows the monster's toString, its name.
        setListAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_activated_1,
                LargeMonster.getMonsterNameMap(getActivity())));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        ((Callbacks) getActivity()).onItemSelected((LargeMonster) getListAdapter().getItem(position));
    }

    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be given the
     * 'activated' state when touched.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        getListView().setChoiceMode(activateOnItemClick
                ? ListView.CHOICE_MODE_SINGLE
                : ListView.CHOICE_MODE_NONE);
    }
}
