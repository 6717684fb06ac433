package hk.c3y267.rowb;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * Screen showing the help layout; its OK button closes it and returns to whichever activity
 * started it.
 */
public class HelpActivity extends Activity {

	private ImageButton okButton;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_help);
	        
	        okButton = findViewById(R.id.buttonOk);
	        
	        View.OnClickListener okButtonClickListener = new View.OnClickListener() 
    		{
				@Override
				public void onClick(View v) 
				{
			        // Finishing pops this screen off the back stack, like the Back key.
			        finish();
				}
    		};
    		okButton.setOnClickListener(okButtonClickListener);
	    }
}
