/*
 * Lists the services stored under Service/<key> for the vendor whose profile Profile_detail holds,
 * in a one-column vertical grid. setupRecycler attaches a live listener that rebuilds the list and
 * sets a fresh Service_Recycler on every change, toggling the empty-state text. onDestroyView
 * detaches that same listener from the same path.
 */
package com.mimenia.bookmyshoot_vendor.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mimenia.bookmyshoot_vendor.Adapter.Service_Recycler;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Profile_Model;
import com.mimenia.bookmyshoot_vendor.Model.Profile_detail;
import com.mimenia.bookmyshoot_vendor.Model.Service_Model;
import com.mimenia.bookmyshoot_vendor.R;

import java.util.ArrayList;
import java.util.List;

public class Service_Given_Frag extends Fragment {
    RecyclerView recyclerview;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    TextView noservice;
    Profile_Model model = new Profile_Model();
    Profile_detail detail = new Profile_detail();
    List<Service_Model> list = new ArrayList<>();
    Constant c = new Constant();
    /**
     * Kept so onDestroyView can detach exactly the listener that setupRecycler attached.
     */
    ValueEventListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service__given_, container, false);
        // The key is read from this stored profile, so the profile has to be loaded before
        // setupRecycler runs.
        model = detail.getProfileDetail(getContext());

        noservice = view.findViewById(R.id.noserviceview);
        recyclerview = view.findViewById(R.id.recycler_view_service);
        setupRecycler();
        return view;
    }

    public void setupRecycler() {
        recyclerview.setHasFixedSize(true);
        // A span count of one makes the grid behave as a plain vertical list.
        layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        final String key = model.getKey();
        listener = FirebaseDatabase.getInstance().getReference("Service")
                .child(key)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Each event carries the full set of children, so the old entries are
                        // cleared first to avoid duplicates.
                        list.clear();
                        for (DataSnapshot d : dataSnapshot.getChildren()) {
                            Service_Model model = d.getValue(Service_Model.class);
                            list.add(model);
                        }
                        // The empty-state view is hidden once any service exists, and shown again
                        // when there is none.
                        if (list.size() >= 1) {
                            noservice.setVisibility(View.INVISIBLE);
                        } else {
                            noservice.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is set on every change rather than the old one being
                        // notified.
                        adapter = new Service_Recycler(getContext(), list);
                        recyclerview.setAdapter(adapter);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /** The view goes, so its list stops listening; onCreateView listens again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal goes through a new reference to the Service/<key> path, which must be the same
        // path used when the listener was added.
        FirebaseDatabase.getInstance().getReference("Service").child(model.getKey()).removeEventListener(listener);
    }
}
