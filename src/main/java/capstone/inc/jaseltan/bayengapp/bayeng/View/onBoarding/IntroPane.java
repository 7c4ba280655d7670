package capstone.inc.jaseltan.bayengapp.bayeng.View.onBoarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IntroPane extends Fragment
{
	/**
	 * The layout id is stored in the arguments bundle so the pane can be rebuilt with the same
	 * layout when recreated.
	 */
	public static IntroPane newInstance(int fragment)
	{
		IntroPane frag = new IntroPane();
		Bundle args = new Bundle();
		args.putInt( "layoutid", fragment );
		frag.setArguments( args );
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup v = (ViewGroup) inflater.inflate( getArguments().getInt( "layoutid", -1 ), container, false );
		return v;
	}
}
