/*
 * Builds a page of tappable entries. It inflates a fixed layout, gives four labels Tibetan-script
 * text drawn bold in a font loaded from the app assets, and wires eight labels so that a tap opens
 * DathoDetailActivity. Each tap passes a single "datho" string extra, and only that string differs
 * between the handlers. Attaching requires the host activity to implement
 * OnCalendarDateSelectedListener, and the cast host is kept in mListener. The setup is repeated
 * each time the view is created.
 */
package com.torrerel.drukzakar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrerel.data.DateData;

public class DathoSectionFragment extends Fragment {

	public static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is already
     * assigned whenever the view is being built.
     */
    OnCalendarDateSelectedListener mListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; attaching it here as well would give the view two parents.
		View rootView = inflater.inflate(
				R.layout.fragment_main_datho, container, false);

		// The new DateData is not kept, so only its constructor's work happens here; it gets the
		// application context rather than the activity.
		new DateData(getActivity().getApplicationContext());
        // The font is taken from assets folder
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "DDC_Uchen.ttf");

        // Four labels get fixed text in the asset font; the two-argument setTypeface fakes bold
        // when the font has no bold face of its own.
        TextView tvz8 = (TextView) rootView.findViewById(R.id.text8);
        tvz8.setText("\u0f58\u0f41\u0f60\u0f0b\u0f60\u0f42\u0fb2\u0f7c\u0f60\u0f72\u0f0b\u0f62\u0f92\u0fb1\u0f74\u0f0b\u0f63\u0f58\u0f0d");
        tvz8.setTypeface(tf, Typeface.BOLD);

        TextView tvz10 = (TextView) rootView.findViewById(R.id.text10);
        tvz10.setText("\u0f56\u0f42\u0f7a\u0f42\u0f66\u0f0b\u0f40\u0fb1\u0f72\u0f0b\u0f62\u0f92\u0fb1\u0f74\u0f0b\u0f63\u0f58\u0f0d");
        tvz10.setTypeface(tf, Typeface.BOLD);

        TextView tvz12 = (TextView) rootView.findViewById(R.id.text12);
        tvz12.setText("\u0f56\u0fb3\u0f0b\u0f42\u0f5f\u0f60\u0f0b\u0f66\u0fb2\u0f7c\u0f42\u0f0b\u0f42\u0f5f\u0f60\u0f0d");
        tvz12.setTypeface(tf, Typeface.BOLD);

        TextView tvzEye = (TextView) rootView.findViewById(R.id.textEyeDz);
        tvzEye.setText("\u0f58\u0f72\u0f42\u0f0b\u0f60\u0f42\u0f74\u0f63\u0f0b\u0f62\u0f9f\u0f42\u0f66\u0f0b\u0f54\u0f0d");
        tvzEye.setTypeface(tf, Typeface.BOLD);

        // bDW is reassigned for each label below, but every anonymous listener is bound to the
        // view it was set on at that moment, so reusing the variable does not change earlier
        // handlers.
        TextView bDW = (TextView) rootView.findViewById(R.id.text9);
        bDW.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
               Bundle bun = new Bundle();
               bun.putString("datho", "ritualcakes");
               intent.putExtras(bun);
               startActivity(intent);
           }
        });

        // text10 already received Tibetan text above; the same view object now also gets a tap
        // handler, and its key ends in "dz" like those of the other Tibetan-labelled views.
        bDW = (TextView) rootView.findViewById(R.id.text10);
        bDW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
                Bundle bun = new Bundle();
                bun.putString("datho", "ritualcakesdz");
                intent.putExtras(bun);
                startActivity(intent);
            }
        });

        bDW = (TextView) rootView.findViewById(R.id.text7);
        bDW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
                Bundle bun = new Bundle();
                bun.putString("datho", "directions");
                intent.putExtras(bun);
                startActivity(intent);
            }
        });

        bDW = (TextView) rootView.findViewById(R.id.text8);
        bDW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
                Bundle bun = new Bundle();
                bun.putString("datho", "directionsdz");
                intent.putExtras(bun);
                startActivity(intent);
            }
        });

        bDW = (TextView) rootView.findViewById(R.id.text11);
        bDW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
                Bundle bun = new Bundle();
                bun.putString("datho", "birthsign");
                intent.putExtras(bun);
                startActivity(intent);
            }
        });

        bDW = (TextView) rootView.findViewById(R.id.text12);
        bDW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
                Bundle bun = new Bundle();
                bun.putString("datho", "birthsignsdz");
                intent.putExtras(bun);
                startActivity(intent);
            }
        });

        bDW = (TextView) rootView.findViewById(R.id.textEyeEn);
        bDW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
                Bundle bun = new Bundle();
                bun.putString("datho", "eye");
                intent.putExtras(bun);
                startActivity(intent);
            }
        });

        bDW = (TextView) rootView.findViewById(R.id.textEyeDz);
        bDW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DathoDetailActivity.class);
                Bundle bun = new Bundle();
                bun.putString("datho", "eye");
                intent.putExtras(bun);
                startActivity(intent);
            }
        });

		return rootView;
	}
	
	/**
	 * The cast runs here, at attach time, so a host lacking the interface fails as soon as the
	 * fragment is added instead of at the first use of mListener.
	 */
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mListener = (OnCalendarDateSelectedListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with the host's toString() prepended so the log names the offending
            // activity; the original exception is not chained as the cause.
            throw new ClassCastException(activity.toString()
                    + " must implement OnCalendarDateSelectedListener");
        }
    }


}
