/*
 * Builds the home screen fragment: a reflective cover flow filled by CoverflowAdapter and run
 * through a flipping animation, a banner ad appended to a linear layout, and an instruction image
 * dialog. The dialog is shown only when the "isfirstlunch" preference is empty or missing. That
 * preference is read from the same "Files" file that SplashActivity names, and this fragment never
 * writes the key. A delayed task given this fragment is posted for five seconds later, whichever
 * branch runs.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.FancyCoverflow.FancyCoverFlow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HomeMainActivity extends Fragment {

    //Dialog showing the instructions
    Dialog dialog;

    //Initializing the shared prefernce
    SharedPreferences prefs;

    //Initialzing  the prefs name
    public static String prefsName = "Files";

    //Initializing image view
    ImageView dialogImage;

    //Admob
    AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.home_coverflow_layout, container, false);

        //Opening prefs stored
        prefs = this.getActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE);



        FancyCoverFlow fancyCoverFlow = (FancyCoverFlow)rootview.findViewById(R.id.fancyCoverFlow);
        fancyCoverFlow.setReflectionEnabled(true);
        fancyCoverFlow.setReflectionRatio(0.4f);
        fancyCoverFlow.setReflectionGap(1);

        fancyCoverFlow.setSpacing(10);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        fancyCoverFlow.setAdapter(new CoverflowAdapter());

        // The animator comes from a resource. The target and duration set here make it run on the
        // cover flow for 1800 ms, replacing any duration the resource declares.
        ObjectAnimator coverflowFlippingAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getActivity(), R.animator.flipping);

        coverflowFlippingAnimator.setTarget(fancyCoverFlow);
        coverflowFlippingAnimator.setDuration(1800);
        coverflowFlippingAnimator.start(); //start the animation


        //Adding admob
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        LinearLayout linearLayout = (LinearLayout)rootview.findViewById(R.id.linearLayout);
        // addView appends, so the banner appears after the layout's existing children.
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());


        //Initializing dialog
        dialog = new Dialog(getActivity(),R.style.DialogAnim);

        //Closing of dialog
        new Handler().postDelayed(new DialogDismissRunnable(this),5000);



        //Checking if the app was just opened or not
        if(prefs.getString("isfirstlunch","").contentEquals("")){
            // requestWindowFeature must come before setContentView or Android throws, so the title
            // bar is removed first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_image);
            dialog.setCancelable(true);

            // A transparent window background leaves only the instruction image visible, without
            // the dialog's frame color.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialogImage = (ImageView)dialog.findViewById(R.id.imageholderiddialog);
            dialogImage.setImageResource(R.drawable.instructionmain);

            dialogImage.setOnClickListener(new DialogImageClickListener(this));

            dialog.show();

        }
        else{
            // In this branch the dialog was never shown, so dismiss has nothing visible to close.
            dialog.dismiss();
        }

        return rootview;
    }
}
