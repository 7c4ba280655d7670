package capstone.inc.jaseltan.bayengapp.bayeng.View.onBoarding;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

/**
 * Five-page onboarding tutorial. The count of 5 also appears in the adapter, the indicator loops
 * and onPageSelected, so all of them must change together. Skip and Done both open the dashboard.
 */
public class IntroPagerActivity extends AppCompatActivity
{
	ViewPager pager;
	PagerAdapter adapter;
	LinearLayout circles;
	Button skipButton;
	Button doneButton;
	ImageButton nextButton;

	TextView introContent;


	/**
	 * True until a drag from the fourth page (index 3) toward the last page clears the pager
	 * background. onPageScrolled uses it so the colour is only set when this state flips, not on
	 * every scroll frame.
	 */
	boolean backgroundOpaque = true;

	/**
	 * Updates the page indicators.
	 *
	 * 	The dot that represents the current page will become a lighter color, while the rest
	 * 	of the dots will all become dark colored.
	 *
	 * @param position
	 * 	The current page.
	 */
	private void updateIndicators( int position )
	{
		// Only five dots exist, so positions 5 and above change nothing. setupIndicators must run
		// before this, or circles has no children.
		if( position < 5 )
		{
			for( int i = 0; i < 5; i++ )
			{
				ImageView circle = (ImageView) circles.getChildAt( i );
				circle.setImageResource( i == position ? R.drawable.circular_selected_shape : R.drawable.circular_shape );
			}
		}
	}

	/**
	 * Sets up the indicators.
	 * 	Creates image views with circular shapes to represent which page the user is on.
 	 */
	private void setupIndicators()
	{
		circles = (LinearLayout) findViewById( R.id.circles );

		// Converts 5dp to pixels and rounds to the nearest pixel. At density 2.0 this gives 5 * 2
		// + 0.5 = 10.5, which becomes 10 px on each side.
		float scale = IntroPagerActivity.this.getResources().getDisplayMetrics().density;
		int padding = (int) ( 5 * scale + 0.5f );

		for ( int i = 0; i < 5; i++ )
		{
			ImageView circle = new ImageView( IntroPagerActivity.this );
			circle.setImageResource( R.drawable.circular_shape );
			circle.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) );
			circle.setAdjustViewBounds( true );
			circle.setPadding( padding, 0, padding, 0 );
			circles.addView( circle );
		}

		// The pager starts on item 0 before any page change, so the first dot is highlighted here.
		updateIndicators( 0 );
	}

	/**
	 * Opens the dashboard.
	 */
	private void openDashboard()
	{
		// finish() removes the tutorial from the back stack, so Back on the dashboard does not
		// return here. The fade transition is set after both calls so it applies to this switch.
		Intent intent = new Intent(getApplicationContext(), MainDashboardActivity.class);
		startActivity( intent );
		finish();

		overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
	}

	/**
	 * Overrides system default onBackPressed() method.
	 */
	@Override
	public void onBackPressed()
	{
		// To track onBackPressed button usage/interactions
		AnalyticsLogger.logEvent( getApplication(), "OnBoarding", "BackPressed", "onBackPressed" );

		// On the first page Back leaves the activity. On any later page it steps back one page
		// instead.
		if( pager.getCurrentItem() == 0 )
		{
			// Will call super's onBackPressed() method if current tutorial fragment position is 0 (Fragment 1).
			super.onBackPressed();
		}
		else
		{
			// Otherwise you will get the previous tutorial fragment
			pager.setCurrentItem( pager.getCurrentItem() - 1 );
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate( savedInstanceState );

		// Translucent status bar.
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );

		// The layout must be set before the findViewById lookups below.
		setContentView( R.layout.activity_intro );

		// This is the SKIP button.
		skipButton = (Button) findViewById( R.id.skip );
		skipButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AnalyticsLogger.logEvent( getApplication(),"OnBoarding", "Skip", "End tutorial" );
				openDashboard();
			}
		} );


		// This is the arrow.
		nextButton = (ImageButton) findViewById( R.id.next );
		// pager is read when the button is clicked, and it is assigned further down in onCreate.
		nextButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The arrow is hidden on the last page (see onPageSelected), so this only runs
				// where a next page exists.
				pager.setCurrentItem( pager.getCurrentItem() + 1, true );

			}
		} );

		// This is the DONE button.
		doneButton = (Button) findViewById( R.id.done );
		doneButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				openDashboard();
			}
		} );

		// Firstly, we will assign ViewPager pager variable with the Intro Pager, which is "pager"
		pager = (ViewPager) findViewById( R.id.pager );


		// The next step, we will initialize the pager adapter.
		adapter = new IntroPagerAdapter( getSupportFragmentManager() );


		// Now we will link the views.
		pager.setAdapter( adapter );

		// Set the crossfade transformer for transition animations.
		ViewPager.PageTransformer pageTransformer = new CrossfadePageTransformer();
		// true asks the pager to draw its pages in reverse order.
		pager.setPageTransformer( true, pageTransformer );


		// Depending on the current page, the background will be transparent or opaque.
		pager.setOnPageChangeListener( new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
			{
				// The pager background is set to 0 (transparent) only while dragging from index 3
				// toward index 4. Every other position restores the opaque tutorial colour.
				if ( position == 3 && positionOffset > 0.0f )
				{
					if (backgroundOpaque)
					{
						pager.setBackgroundColor(Color.TRANSPARENT);
						backgroundOpaque = false;
					}
				}
				else
				{
					if (!backgroundOpaque)
					{
						pager.setBackgroundColor(getResources().getColor(R.color.tutorial_background_opaque));
						backgroundOpaque = true;
					}
				}

			}

			@Override
			public void onPageSelected( int position )
			{
				// Index 4 is the last page, where Done replaces Skip and the arrow.
				updateIndicators( position );


				// The done button is shown only on the last page
				if ( position == 4 )
				{
					skipButton.setVisibility( View.GONE );
					nextButton.setVisibility( View.GONE );
					doneButton.setVisibility( View.VISIBLE );

				}
				else if ( position < 4 )
				{
					skipButton.setVisibility( View.VISIBLE );
					nextButton.setVisibility( View.VISIBLE );
					doneButton.setVisibility( View.GONE );
				}
				else if ( position == 5 )
				{
					openDashboard();
				}

			}

			@Override
			public void onPageScrollStateChanged( int state ) {
			}
		} );

		// Builds the five dots and highlights the first one.
		setupIndicators();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}


	// This is the adapter used for the pages!
	private class IntroPagerAdapter extends FragmentStatePagerAdapter
	{
		public IntroPagerAdapter( FragmentManager fm )
		{
			super( fm );
		}

		@Override
		public int getCount()
		{
			// Must match the five dots and the index-4 last-page check in onPageSelected.
			return 5;
		}

		@Override
		public Fragment getItem( int position)
		{

			// Holds a layout resource id, not a fragment.
			int layoutId;

			switch ( position )
			{
				case 0:
					layoutId = R.layout.fragment_intro_first;
					break;
				case 1:
					layoutId = R.layout.fragment_intro_second;
					break;
				case 2:
					layoutId = R.layout.fragment_intro_third;
					break;
				case 3:
					layoutId = R.layout.fragment_intro_fourth;
					break;
				case 4:
					layoutId = R.layout.fragment_intro_fifth;
					break;
				default:
					// The pager never asks for positions outside 0-4, because getCount returns 5.
					return null;
			}

			// Pages that this adapter drops are rebuilt through getItem. The layout id is carried
			// in the pane's arguments for that reason.
			return IntroPane.newInstance( layoutId );
		}
	}

	// This is the transition - it helps with the crossfade animation style.
	public class CrossfadePageTransformer implements ViewPager.PageTransformer
	{

		/**
		 * position is the page's offset from the centre: 0 is the current page, -1 is one page to
		 * the left, 1 is one to the right.
		 */
		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public void transformPage(View view, float position)
		{

			int pageWidth = view.getWidth();

			View backgroundView = view.findViewById( R.id.background );
			View textView = view.findViewById(R.id.introcontent);


			if ( textView instanceof TextView )
			{
				introContent = (TextView) textView;
			}

			Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");
			introContent.setTypeface(face);




			// Cancels the pager's own horizontal scroll, so pages fade in place instead of
			// sliding. At position 0.5 on a 1080 px page the view moves -540 px.
			if (position <= 1) {
				view.setTranslationX(pageWidth * -position);
			}
			// Settled pages and pages fully off screen (|position| >= 1) keep the values they
			// already have.
			if (position <= -1.0f || position >= 1.0f) {
			} else if (position == 0.0f) {
			} else {
				if (backgroundView != null) {
					// Fades with distance from the centre: at position 0.25 the alpha is 0.75.
					backgroundView.setAlpha(1.0f - Math.abs(position));
				}

				if (textView != null) {
					// Reverses the page's counter-translation for the text only. The text slides
					// with the swipe while the background stays put and fades.
					textView.setTranslationX(pageWidth * position);
					textView.setAlpha(1.0f - Math.abs(position));
				}
			}
		}


	}

}
