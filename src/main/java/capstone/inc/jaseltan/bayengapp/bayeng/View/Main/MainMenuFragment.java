/*
 * Shows the dashboard as a list of four cards and turns a tap on a card position into opening a
 * screen or starting a quiz. onCreate builds the card list and adapter, opens the quiz database
 * and records today's date. onCreateView attaches the list, puts a profile icon into the host
 * activity's action bar and, on first launch, points it out with a tap target. startQuiz reads
 * stored progress to decide whether to ask before a retake, writes the dates, retake count,
 * max-quiz value and a "0 %" score row, then starts BaybayinRandomQuiz and finishes the host
 * activity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Assessment.BaybayinRandomQuiz;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.TopicListActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Tracer.FlashCardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.NameTransliteratorActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.adapter.DashboardAdapter;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.RecyclerItemClickListener;
import capstone.inc.jaseltan.bayengapp.bayeng.database.QuizDatabase;
import capstone.inc.jaseltan.bayengapp.bayeng.model.DashboardItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainMenuFragment extends Fragment {

    /**
     * Filled only by loadMenuCards; the list index is the position that onItemClick switches on.
     */
    List<DashboardItem> menuCards;
    DashboardAdapter cardAdapter;
    ActionBar actionBar;
    @BindView(R.id.DashboardRecyclerView) RecyclerView DashboardRecyclerView;

    /**
     * Opened in onCreate through initQuizSettings and closed in onDestroy, so it is open for the
     * whole span in between.
     */
    QuizDatabase quizSettings;

    /**
     * Used for the quiz progress; the second instance, activityProgressStore, is read only for the
     * first-launch check.
     */
    BillingHelper progressStore;
    /**
     * Set once in onCreate; every date that startQuiz writes uses this value, not the time of the
     * tap.
     */
    String currentDate;
    /**
     * retakeCount and maxQuiz are read from stored quiz details only in startQuiz's record branch;
     * otherwise they keep their current field values, which are 0 on a new fragment.
     */
    int retakeCount;
    int maxQuiz;
    /**
     * Retake count written for the very first quiz, when no record exists.
     */
    String retakeCountText = "1";
    int newMaxQuiz;

    Intent intent;
    BillingHelper activityProgressStore;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // The list must exist before the adapter that wraps it, and the adapter before
            // loadMenuCards, which calls notifyDataSetChanged on it.
            menuCards = new ArrayList<>();
            cardAdapter = new DashboardAdapter(getActivity(), menuCards);
            loadMenuCards();
            // The cast throws ClassCastException if the host is not an AppCompatActivity; the
            // custom-view flag enabled below is what lets the profile view set in onCreateView
            // appear.
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            getActivity().setTitle("Baybayin");
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            intent = new Intent();

            progressStore = new BillingHelper(getContext());
            initQuizSettings();
            Date today = new Date();
            // The pattern gives an abbreviated month, a two-digit day and a four-digit year, with
            // the month name taken from the default locale.
            SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
            currentDate = format.format(today);

        // A separate store instance built from the activity, read only by the first-launch check
        // in onCreateView.
        activityProgressStore = new BillingHelper(getActivity());
    }

    @Override
    public void onDestroy() {
        // Closes the database that initQuizSettings opened in onCreate, before super.onDestroy
        // runs.
        quizSettings.close();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dashboard_menu_layout, container, false);
        // Binding must come before every DashboardRecyclerView use below, since the field is null
        // until it runs.
        ButterKnife.bind(this,rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DashboardRecyclerView.setLayoutManager(layoutManager);
        DashboardRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DashboardRecyclerView.setAdapter(cardAdapter);
        // Positions follow the order in which loadMenuCards adds cards: 0 opens TopicListActivity,
        // 1 FlashCardActivity, 2 NameTransliteratorActivity, and 3 runs startQuiz. Reordering the
        // cards without changing this switch sends taps to the wrong screen; any other position
        // does nothing.
        DashboardRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch(position) {

                    case 0:
                        startActivity(new Intent(getActivity(), TopicListActivity.class));
                        AnalyticsLogger.logEvent(getActivity().getApplication(),"MainMenu","Tap","TopicListActivity");
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), FlashCardActivity.class));
                        AnalyticsLogger.logEvent(getActivity().getApplication(),"MainMenu","Tap","FlashCardActivity");

                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), NameTransliteratorActivity.class));
                        AnalyticsLogger.logEvent(getActivity().getApplication(),"MainMenu","Tap","NameTransliteratorActivity");

                        break;
                    case 3:
                        // The event is logged before startQuiz, which may finish the host activity
                        // right away.
                        AnalyticsLogger.logEvent(getActivity().getApplication(),"MainMenu","Tap","Assessment");
                        startQuiz();
                        break;

                }
             }
        }));
        LayoutInflater inflator = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because it becomes the action bar's custom view at the end of
        // this method, replacing the previous one each time the view is recreated.
        View profileButtonView = inflator.inflate(R.layout.actionbar_profile_button_layout, null);
        ImageView profileIcon = (ImageView)profileButtonView.findViewById(R.id.profileIcon);
        profileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed notice dialog and logs the tap; no profile data is read.
                new MaterialDialog.Builder(getActivity())
                        .title("Hello!")
                        .content("I'm currently working on this module to track your learning progress. ")
                        .positiveText("Ok")
                        .show();
                AnalyticsLogger.logEvent(getActivity().getApplication(),"PROFIL","User","User profile");
            }
        });

        // Shown only while the first-launch flag is set; this listener does not clear the flag,
        // because the only setFirstLaunchDone call is in MainDashboardActivity.
        if(activityProgressStore.isFirstLaunch()) {
            TapTargetView.showFor(
                    getActivity(),
                    TapTarget.forView(profileIcon, "Profile", "Check your learning progress")
                            .outerCircleColor(R.color.com_facebook_blue)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.md_white_1000)
                            .titleTextSize(20)
                            .titleTextColor(R.color.md_white_1000)
                            .descriptionTextSize(10)
                            .descriptionTextColor(R.color.md_white_1000)
                            .textColor(R.color.md_white_1000)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.md_black_1000)
                            .drawShadow(true)
                            .cancelable(false)
                            .tintTarget(true)
                            .transparentTarget(false)
                            .targetRadius(60),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView tapTarget) {
                            super.onTargetClick(tapTarget);
                        }
                    }
            );
        }

        // The host bar shows this view only because custom display was enabled in onCreate.
        actionBar.setCustomView(profileButtonView);
        return rootView;
    }

    /**
     * Appends four cards, so a second call would list each card twice; it is called once, from
     * onCreate, and notifyDataSetChanged makes the adapter redraw.
     */
    public void loadMenuCards(){

        // covers[i] pairs with the i-th card added below; the order in which cards are added, not
        // the numbers in the string resource names, fixes each click position.
        int[] covers = new int[]{
                R.drawable.historycard,
                R.drawable.learncard,
                R.drawable.convertcard,
                R.drawable.quizcard
        };

        DashboardItem card = new DashboardItem(
                getString(R.string.baybayin_menu_text3),
                covers[0]);
        menuCards.add(card);

        card = new DashboardItem(
                getString(R.string.baybayin_menu_text1),
                covers[1]);
        menuCards.add(card);


        card = new DashboardItem(
                getString(R.string.baybayin_menu_text2),
                covers[2]);
        menuCards.add(card);

        card = new DashboardItem(
                getString(R.string.baybayin_menu_text4),
                covers[3]);
        menuCards.add(card);



        cardAdapter.notifyDataSetChanged();

    }




    private void initQuizSettings(){
        // Must run before startQuiz or onDestroy, since both use quizSettings.
        quizSettings = new QuizDatabase(getActivity());
        quizSettings.open();
    }

    /**
     * With a stored record, a retake count of 3, 4 or 5 asks for confirmation first and removes an
     * earlier attempt; any other count starts at once and raises the max-quiz value by 10. Without
     * a record the count starts at "1". Every path that starts the quiz passes the new count as
     * retakeNum and finishes the host activity.
     */
    private void startQuiz(){
        if(progressStore.hasQuizRecord()){
            final Dialog dialog = new Dialog(getContext(), R.style.DialogAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.validate_message);
            final Button ok = (Button) dialog.findViewById(R.id.buttonOk);
            Button cancel = (Button) dialog.findViewById(R.id.buttonCancel);
            TextView message = (TextView) dialog.findViewById(R.id.tvalertmessage);
            HashMap<String,String> userSettings = progressStore.getQuizDetails();
            // Integer.parseInt throws NumberFormatException if either stored value is missing or
            // not numeric, so both keys must hold integers whenever hasQuizRecord is true.
            retakeCount = Integer.parseInt(userSettings.get("repeat_quiz1"));
            maxQuiz = Integer.parseInt(userSettings.get("max_quiz_1"));
            // Example: with a count of 3, OK removes attempt 1, stores "4" and starts the quiz
            // with retakeNum 4; these confirm branches leave the stored max-quiz value unchanged.
            if(retakeCount == 3){
                AnalyticsLogger.logEvent(getActivity().getApplication(),"Assessment","Retake","3");
                message.setText("You have taken this 3 times, Do you want to take this quiz? the first try you have taken will overwrite");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All writes happen only on OK: reset, dates, removal of an earlier
                        // attempt, a new "0 %" score row and the new count. Cancel therefore
                        // leaves stored progress as it was.
                        quizSettings.resetQuiz("Baybayin");
                        progressStore.setDateTaken(currentDate);
                        progressStore.setDateUpdated(currentDate);
                        quizSettings.removeAttempt(1,"Baybayin 1");
                        int newRetakeCount = retakeCount + 1;
                        quizSettings.saveScore(1,"Baybayin","","0 %");
                        progressStore.setRetakeCount(Integer.toString(newRetakeCount));
                        intent = new Intent(getContext(), BaybayinRandomQuiz.class);
                        intent.putExtra("retakeNum",newRetakeCount);
                        // overridePendingTransition right after startActivity applies the slide
                        // animations to this switch, and finish removes the dashboard from the
                        // back stack.
                        startActivity(intent);
                        dialog.dismiss();
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        getActivity().finish();
                    }
                });
                View.OnClickListener diss = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };

                cancel.setOnClickListener(diss);
                dialog.show();
            }else if(retakeCount == 4){
                AnalyticsLogger.logEvent(getActivity().getApplication(),"Assessment","Retake","4");
                message.setText("You have taken this 4 times, Do you want to take this quiz? the second try you have taken will overwrite");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quizSettings.resetQuiz("Baybayin");
                        progressStore.setDateTaken(currentDate);
                        progressStore.setDateUpdated(currentDate);
                        quizSettings.removeAttempt(2,"Baybayin 1");
                        int newRetakeCount = retakeCount + 1;
                        quizSettings.saveScore(1,"Baybayin","","0 %");
                        progressStore.setRetakeCount(Integer.toString(newRetakeCount));
                        intent = new Intent(getActivity(), BaybayinRandomQuiz.class);
                        intent.putExtra("retakeNum",newRetakeCount);
                        startActivity(intent);
                        dialog.dismiss();
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        getActivity().finish();
                    }
                });
                View.OnClickListener diss = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };

                cancel.setOnClickListener(diss);
                dialog.show();

            }else if(retakeCount == 5){
                AnalyticsLogger.logEvent(getActivity().getApplication(),"Assessment","Retake","5");
                message.setText("You have taken this 5 times, Do you want to take this quiz? the second try you have taken will overwrite");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quizSettings.resetQuiz("Baybayin");
                        progressStore.setDateTaken(currentDate);
                        progressStore.setDateUpdated(currentDate);
                        quizSettings.removeAttempt(2,"Baybayin 1");
                        int newRetakeCount = retakeCount + 1;
                        quizSettings.saveScore(1,"Baybayin","","0 %");
                        progressStore.setRetakeCount(Integer.toString(newRetakeCount));
                        intent = new Intent(getActivity(), BaybayinRandomQuiz.class);
                        intent.putExtra("retakeNum",newRetakeCount);
                        startActivity(intent);
                        dialog.dismiss();
                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        getActivity().finish();
                    }
                });
                View.OnClickListener diss = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };

                cancel.setOnClickListener(diss);
                dialog.show();

            }else{
                quizSettings.resetQuiz("Baybayin");
                progressStore.setDateTaken(currentDate);
                progressStore.setDateUpdated(currentDate);
                int newRetakeCount = retakeCount + 1;
                // Unlike the first-quiz path, this path saves the score row with an empty third
                // argument.
                quizSettings.saveScore(1,"Baybayin","","0 %");
                newMaxQuiz = maxQuiz + 10;
                progressStore.setMaxQuiz(Integer.toString(newMaxQuiz));
                progressStore.setRetakeCount(Integer.toString(newRetakeCount));
                intent = new Intent(getContext(), BaybayinRandomQuiz.class);
                intent.putExtra("retakeNum",newRetakeCount);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                getActivity().finish();
            }
        }else{
            progressStore.setDateTaken(currentDate);
            progressStore.setDateUpdated(currentDate);
            // Parsed from the same text that is stored below, so the extra and the stored count
            // agree.
            int newRetakeCount = Integer.parseInt(retakeCountText);
            quizSettings.saveScore(1,"Baybayin",retakeCountText,"0 %");
            newMaxQuiz = maxQuiz + 10;
            progressStore.setMaxQuiz(Integer.toString(newMaxQuiz));
            progressStore.setRetakeCount(retakeCountText);
            intent = new Intent(getContext(), BaybayinRandomQuiz.class);
            intent.putExtra("retakeNum",newRetakeCount);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            getActivity().finish();
        }
    }

}
