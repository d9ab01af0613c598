/*
 * Builds the add-text screen, where the user writes a caption and styles it with a typeface, a
 * solid color, a gradient shader or a tiled bitmap pattern, all shown live on txtPreviewtext.
 * onCreate binds views in init, then builds the style row, the color swatch row and the pattern
 * row at runtime, filling the shared pattern list before the pattern row reads it. The chosen
 * color, the typeface, pattern and gradient positions, and two flags marking which shader sits on
 * the preview paint are kept in fields. A solid color clears both flags, and a pattern sets its
 * own flag and clears the gradient flag. Done packs all of this into the result intent and
 * finishes.
 */
package crystal.photo.frame.winterxmas.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.ShapeUtils.SmileyGetSet;
import crystal.photo.frame.winterxmas.utils.ColorRandom;
import crystal.photo.frame.winterxmas.utils.StaticData;

/**
 * Registered as the listener for every button bound in init, so one id switch handles them;
 * swatches, style labels and pattern thumbnails built at runtime get their own anonymous listeners
 * instead.
 */
public class AddtextActivity extends AppCompatActivity implements
		OnClickListener {

	ImageView btnBack, btnDone;
	Activity mContext;

	/**
	 * Two palette panels that take turns: btnMultiColorSelect hides the plain one and shows the
	 * gradient one, and the gradient panel's back button reverses that swap.
	 */
	LinearLayout layoutColorPlatteAddText, layoutMultiColorPlatterAddText;
	ImageView btnBackColorPlatteAddText, btnBackMultiColorPlatterAddText;
	/**
	 * Each gradient button maps to a fixed shader index from 0 (rainbow) to 13 (cyan light green)
	 * in onClick.
	 */
	ImageView btnMultiColorSelect, btnRainbow, btnYellowOrange, btnRedBlue,
			btnOrangePink, btnTealGrey, btnCyanBlue, btnYellowGreen,
			btnLtBlueGreen, btnDpOrangeBlueGrey, btnDpOrangePurple,
			btnTealPink, btnPurpleOrange, btnTealLightBlue, btnCyanLightGreen;

	ImageView btnAddNewText, btnStyleText, btnColorText, btnPatternText;
	/**
	 * Empty containers that get one row each from addTextStyle, setColorPlatte and addPattern; the
	 * toolbar toggles show at most one of these strips at a time.
	 */
	HorizontalScrollView hScrollViewColorPlatte, hScrollViewStyle,
			hscrollviewPattern;
	/**
	 * The preview whose text, color, typeface and paint shader are what the caller receives.
	 */
	TextView txtPreviewtext;

	/**
	 * Last non-empty text accepted in the dialog, "hello" until then; a pattern click puts this
	 * text back on the preview.
	 */
	String strEdtText = "hello";
	EditText edtAddtext;

	/**
	 * Mark whether a gradient or a pattern shader is on the preview paint; the caller reads them
	 * to decide which of the returned positions applies.
	 */
	boolean isEnableShader = false, isEnablePatternShader = false;
	/**
	 * Gradient index 0..13. It is returned even when isEnableShader is false and keeps its last
	 * value after a pattern or color is chosen.
	 */
	int INTSHADERPOSITION = 0;
	/**
	 * INTSELECTEDCOLOR is seeded in onCreate; the two positions start at 0, which matches typeface
	 * 0 applied at the end of onCreate.
	 */
	int INTSELECTEDCOLOR, INTTYPEFACEPOSITION, INTPATTERNPOSITION;

	AdView adView;
	com.facebook.ads.AdView mFbAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window flags are set before setContentView so the layout is inflated full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_addtext);
		// init must run first, because the next line reads txtPreviewtext, which is null until
		// init binds it.
		init();
		// Seeds the color from the layout so Done returns a real color even if no swatch is ever
		// tapped.
		INTSELECTEDCOLOR = txtPreviewtext.getCurrentTextColor();

		mContext = this;
		// An ad is requested only when isOnline reports a network; the listener below is attached
		// either way and only logs.
		if(isOnline())
		{
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			adView.loadAd(adRequest);
		}
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
			Log.e("TAG", "onAdLoaded: loaded");
				
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("TAG", "onAdFailedToLoad: fail");
			}

			@Override
			public void onAdOpened() {
				
			}

			@Override
			public void onAdLeftApplication() {
				
			}

			@Override
			public void onAdClosed() {
				
			}
		});

		// addListImages must run before addPattern: the pattern row loops over
		// StaticData.arr_pattern, which is empty the first time this screen opens in a process.
		addTextStyle();
		setColorPlatte();
		addListImages();
		addPattern();
		// Typeface 0 matches the default INTTYPEFACEPOSITION, so preview and result agree before
		// any style is tapped.
		txtPreviewtext.setTypeface(Typeface.createFromAsset(getAssets(),
				"style/" + StaticData.arrTextTypeface[0]));

	}
	/**
	 * Returns false when there is no active network (null info) and true when it is connected or
	 * still connecting.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	/**
	 * Binds views and registers this activity on each fixed button; every listed view must exist
	 * in activity_addtext or the setOnClickListener calls throw.
	 */
	private void init() {
		btnBack = findViewById(R.id.btn_back);
		btnDone = findViewById(R.id.btn_done);

		adView = findViewById(R.id.adView);

		layoutColorPlatteAddText = findViewById(R.id.layout_colorplatteADDTEXT);
		layoutMultiColorPlatterAddText = findViewById(R.id.layout_multicolorplatteADDTEXT);

		btnBackColorPlatteAddText = findViewById(R.id.btn_backcolorplatterADDTEXT);
		btnBackMultiColorPlatterAddText = findViewById(R.id.btn_backmulticolorplatterADDTEXT);
		btnMultiColorSelect = findViewById(R.id.btn_multicolorcolorselectADDTEXT);
		btnRainbow = findViewById(R.id.btn_rainbowcolorADDTEXT);
		btnYellowOrange = findViewById(R.id.btn_yelloworangecolorADDTEXT);
		btnRedBlue = findViewById(R.id.btn_redbluecolorADDTEXT);
		btnOrangePink = findViewById(R.id.btn_orangepinkcolorADDTEXT);
		btnTealGrey = findViewById(R.id.btn_tealgreycolorADDTEXT);
		btnCyanBlue = findViewById(R.id.btn_cyanbluecolorADDTEXT);
		btnYellowGreen = findViewById(R.id.btn_yellowgreencolorADDTEXT);
		btnLtBlueGreen = findViewById(R.id.btn_ltbluegreencolorADDTEXT);
		btnDpOrangeBlueGrey = findViewById(R.id.btn_dporangebluegreycolorADDTEXT);
		btnDpOrangePurple = findViewById(R.id.btn_dporangepurplecolorADDTEXT);
		btnTealPink = findViewById(R.id.btn_tealpinkcolorADDTEXT);
		btnPurpleOrange = findViewById(R.id.btn_purpleorangecolorADDTEXT);
		btnTealLightBlue = findViewById(R.id.btn_teallightbluecolorADDTEXT);
		btnCyanLightGreen = findViewById(R.id.btn_cyanlightgreencolorADDTEXT);

		btnBack.setOnClickListener(this);
		btnDone.setOnClickListener(this);
		btnRainbow.setOnClickListener(this);
		btnYellowOrange.setOnClickListener(this);
		btnRedBlue.setOnClickListener(this);
		btnOrangePink.setOnClickListener(this);
		btnTealGrey.setOnClickListener(this);
		btnCyanBlue.setOnClickListener(this);
		btnYellowGreen.setOnClickListener(this);
		btnLtBlueGreen.setOnClickListener(this);
		btnDpOrangeBlueGrey.setOnClickListener(this);
		btnDpOrangePurple.setOnClickListener(this);
		btnTealPink.setOnClickListener(this);
		btnPurpleOrange.setOnClickListener(this);
		btnTealLightBlue.setOnClickListener(this);
		btnCyanLightGreen.setOnClickListener(this);

		btnAddNewText = findViewById(R.id.btn_addnewtext);
		btnStyleText = findViewById(R.id.btn_setstyletext);
		btnColorText = findViewById(R.id.btn_setcolortext);
		btnPatternText = findViewById(R.id.btn_setpatterntext);

		txtPreviewtext = findViewById(R.id.txt_previewtext);

		hscrollviewPattern = findViewById(R.id.hscrollview_pattern);
		hScrollViewColorPlatte = findViewById(R.id.hscrollview_color);
		hScrollViewStyle = findViewById(R.id.hscrollview_style);

		btnAddNewText.setOnClickListener(this);
		btnStyleText.setOnClickListener(this);
		btnColorText.setOnClickListener(this);
		btnPatternText.setOnClickListener(this);

		btnBackColorPlatteAddText.setOnClickListener(this);
		btnBackMultiColorPlatterAddText.setOnClickListener(this);
		btnMultiColorSelect.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Dispatches on view id; each gradient case sets isEnableShader before calling
		// setAddTextViewTempShader, which does nothing while the flag is false.
		switch (v.getId()) {

		case R.id.btn_addnewtext:

			addTextDialogBox();

			break;

		case R.id.btn_back:
			finish();
			break;

		case R.id.btn_backcolorplatterADDTEXT:
			layoutColorPlatteAddText.setVisibility(View.GONE);
			break;

		case R.id.btn_backmulticolorplatterADDTEXT:
			// Swaps back only when the gradient panel is actually showing, so a stray tap never
			// reveals the plain palette.
			if (layoutMultiColorPlatterAddText.getVisibility() == View.VISIBLE) {
				layoutMultiColorPlatterAddText.setVisibility(View.GONE);
				layoutColorPlatteAddText.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.btn_cyanbluecolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 5;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_cyanlightgreencolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 13;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_dporangebluegreycolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 8;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_dporangepurplecolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 9;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_ltbluegreencolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 7;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_multicolorcolorselectADDTEXT:
			// Switches to the gradient panel only when the plain palette is showing.
			if (layoutColorPlatteAddText.getVisibility() == View.VISIBLE) {
				layoutColorPlatteAddText.setVisibility(View.GONE);
				layoutMultiColorPlatterAddText.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.btn_orangepinkcolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 3;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_purpleorangecolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 11;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_rainbowcolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 0;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_redbluecolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 2;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_setcolortext:
			// Toggles the plain palette and hides the style and pattern strips; the gradient panel
			// is left as it is in both branches.
			if (layoutColorPlatteAddText.getVisibility() == View.GONE) {
				layoutColorPlatteAddText.setVisibility(View.VISIBLE);
				hscrollviewPattern.setVisibility(View.GONE);
				hScrollViewStyle.setVisibility(View.GONE);
			} else {
				layoutColorPlatteAddText.setVisibility(View.GONE);
				hscrollviewPattern.setVisibility(View.GONE);
				hScrollViewStyle.setVisibility(View.GONE);
			}
			break;

		case R.id.btn_setpatterntext:
			// Toggles the pattern strip and always hides both palette panels and the style strip,
			// so only one picker is open.
			if (hscrollviewPattern.getVisibility() == View.GONE) {
				hscrollviewPattern.setVisibility(View.VISIBLE);
				layoutColorPlatteAddText.setVisibility(View.GONE);
				layoutMultiColorPlatterAddText.setVisibility(View.GONE);
				hScrollViewStyle.setVisibility(View.GONE);
			} else {
				hscrollviewPattern.setVisibility(View.GONE);
				layoutColorPlatteAddText.setVisibility(View.GONE);
				layoutMultiColorPlatterAddText.setVisibility(View.GONE);
				hScrollViewStyle.setVisibility(View.GONE);
			}
			break;

		case R.id.btn_setstyletext:

			// Same toggle pattern for the style strip: shown alone when it was hidden, otherwise
			// everything is hidden.
			if (hScrollViewStyle.getVisibility() == View.GONE) {
				hscrollviewPattern.setVisibility(View.GONE);
				layoutColorPlatteAddText.setVisibility(View.GONE);
				layoutMultiColorPlatterAddText.setVisibility(View.GONE);
				hScrollViewStyle.setVisibility(View.VISIBLE);
			} else {
				hScrollViewStyle.setVisibility(View.GONE);
				layoutColorPlatteAddText.setVisibility(View.GONE);
				layoutMultiColorPlatterAddText.setVisibility(View.GONE);
				hscrollviewPattern.setVisibility(View.GONE);
			}
			break;

		case R.id.btn_tealgreycolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 4;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_teallightbluecolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 12;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_tealpinkcolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 10;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_yellowgreencolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 6;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_yelloworangecolorADDTEXT:
			isEnableShader = true;
			INTSHADERPOSITION = 1;
			setAddTextViewTempShader(INTSHADERPOSITION);
			break;

		case R.id.btn_done:
			// TEXT_COLOR is the last solid color even while a shader is on, so the receiver must
			// check TEXT_PATTERN_ENABLED and TEXT_SHADER_ENABLED to know which value to use.
			Intent returnIntent = new Intent();
			returnIntent.putExtra("TEXT", txtPreviewtext.getText().toString());
			returnIntent.putExtra("TEXT_COLOR", INTSELECTEDCOLOR);
			returnIntent.putExtra("TEXT_TYPEFACE_POS", INTTYPEFACEPOSITION);
			returnIntent.putExtra("TEXT_PATTERN_POS", INTPATTERNPOSITION);
			returnIntent.putExtra("TEXT_PATTERN_ENABLED", isEnablePatternShader);
			returnIntent.putExtra("TEXT_SHADER_POS", INTSHADERPOSITION);
			returnIntent.putExtra("TEXT_SHADER_ENABLED", isEnableShader);
			setResult(RESULT_OK, returnIntent);
			finish();
			break;

		default:
			break;
		}

	}

	// //////////////////////set style//////////////////////////////////////////////
	private void addTextStyle() {
		try {
			// Builds one "Style" label per entry of StaticData.arrTextTypeface, each drawn in its
			// own font loaded from assets/style/, in a single horizontal row.
			final LinearLayout lnrstyle = new LinearLayout(this);
			lnrstyle.setOrientation(LinearLayout.HORIZONTAL);
			lnrstyle.setGravity(Gravity.CENTER);

			for (int k = 0; k < StaticData.arrTextTypeface.length; k++) {

				final TextView txtStyle = new TextView(this);
				lnrstyle.addView(txtStyle);
				txtStyle.setText("Style");
				txtStyle.setTextColor(Color.BLACK);
				txtStyle.setTextSize(24);
				// The loop index is copied to a final local so the click listener captures this
				// label's position.
				final int finalPos = k;
				txtStyle.setTypeface(Typeface.createFromAsset(getAssets(),
						"style/" + StaticData.arrTextTypeface[k]));
				txtStyle.setPadding(20, 8, 20, 8);
				lnrstyle.setBackgroundColor(Color.parseColor("#bcbcbc"));
				LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				txtStyle.setLayoutParams(lparam);

				txtStyle.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Records the position for Done and swaps only the typeface; the current
						// color or shader on the paint is left alone.
						INTTYPEFACEPOSITION = finalPos;
						txtPreviewtext
								.setTypeface(Typeface.createFromAsset(
										getAssets(),
										"style/"
												+ StaticData.arrTextTypeface[finalPos]));
					}
				});
			}

			// The row is attached only after the loop; if a font fails to load, the exception
			// skips this line and the style strip stays empty.
			hScrollViewStyle.addView(lnrstyle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	};
	// ///////////////////set previewtext style end/////////////////////////////////////

	// to set color platte at top of the layout
	private void setColorPlatte() {
		try {
			// Builds one swatch per color from ColorRandom, or nothing when the list is empty;
			// each swatch is the img_color drawable tinted by MULTIPLY with its color.
			if (!ColorRandom.getRandomColor().isEmpty()) {

				final LinearLayout lnr = new LinearLayout(this);
				lnr.setOrientation(LinearLayout.HORIZONTAL);

				for (int i = 0; i < ColorRandom.getRandomColor().size(); i++) {
					final ImageView imgColor = new ImageView(this);
					// Each swatch gets id i (0, 1, 2, ...) and its color as tag; clicks go to its
					// own listener, not the id switch in onClick.
					imgColor.setId(i);
					imgColor.setTag(ColorRandom.getRandomColor().get(i));
					imgColor.setScaleType(ScaleType.CENTER_CROP);
					imgColor.setImageResource(R.drawable.img_color);
					imgColor.setColorFilter(new PorterDuffColorFilter(
							ColorRandom.getRandomColor().get(i),
							PorterDuff.Mode.MULTIPLY));
					lnr.addView(imgColor);
					LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					imgColor.setLayoutParams(lparam);

					imgColor.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The tag set above holds an Integer color, so this cast recovers the
							// tapped swatch's color.
							int selectColor = (Integer) v.getTag();
							setPickupColor(selectColor);
						}
					});

				}
				hScrollViewColorPlatte.addView(lnr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Applies a solid color. Any shader must be removed first, because a Paint with a shader
	 * ignores its color apart from alpha, so the tap would not show.
	 */
	private void setPickupColor(int selectColor) {
		try {
			if (isEnableShader || isEnablePatternShader) {
				txtPreviewtext.getPaint().setShader(null);
				txtPreviewtext.setTextColor(selectColor);
				this.INTSELECTEDCOLOR = selectColor;
				isEnableShader = false;
				isEnablePatternShader = false;
			} else {
				txtPreviewtext.setTextColor(selectColor);
				this.INTSELECTEDCOLOR = selectColor;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addPattern() {
		try {
			final LinearLayout lnr = new LinearLayout(this);
			lnr.setOrientation(LinearLayout.HORIZONTAL);

			// One thumbnail per pattern; index k is the same index returned as TEXT_PATTERN_POS.
			for (int k = 0; k < StaticData.arr_pattern.size(); k++) {

				final ImageView imgPattern = new ImageView(this);
				imgPattern.setScaleType(ScaleType.CENTER_CROP);
				final int sampleSize = 90;
				final int finalPos = k;
				// Thumbnails are decoded downsampled toward 90x90 to save memory and shown in
				// 100x100 pixel views.
				imgPattern.setImageBitmap(StaticData.decodeBitmapFromResource(
						this.getResources(),
						StaticData.arr_pattern.get(k).getImage(), sampleSize,
						sampleSize));
				lnr.addView(imgPattern);
				LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
						100, 100);
				imgPattern.setLayoutParams(lparam);

				imgPattern.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Net effect is that the preview shows strEdtText. A caption never entered
						// through the dialog is therefore replaced by "hello".
						setPreviewText(txtPreviewtext.getText().toString());
						txtPreviewtext.setText(strEdtText);
						// The full-size bitmap is decoded, and REPEAT in both directions tiles it
						// across the glyphs however large the text is.
						Bitmap image = BitmapFactory.decodeResource(
								getResources(), StaticData.arr_pattern
										.get(finalPos).getImage());
						BitmapShader shader = new BitmapShader(image,
								Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						txtPreviewtext.getPaint().setShader(shader);
						// Marks the pattern as active and clears the gradient flag so Done reports
						// the pattern; INTSHADERPOSITION keeps its old value.
						INTPATTERNPOSITION = finalPos;
						isEnablePatternShader = true;
						isEnableShader = false;
					}
				});
			}
			hscrollviewPattern.addView(lnr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaving by Back sets no result, so the caller gets RESULT_CANCELED and none of the choices.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	private void addListImages() {
		try {
			// Fills the shared static list only when empty, so reopening the screen does not add
			// the 52 entries again. The order fixes the indexes: pattern1 is 0 and pattern52 is
			// 51.
			if (StaticData.arr_pattern.isEmpty()) {
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern1));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern2));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern3));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern4));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern5));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern6));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern7));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern8));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern9));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern10));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern11));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern12));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern13));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern14));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern15));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern16));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern17));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern18));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern19));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern20));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern21));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern22));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern23));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern24));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern25));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern26));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern27));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern28));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern29));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern30));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern31));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern32));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern33));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern34));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern35));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern36));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern37));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern38));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern39));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern40));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern41));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern42));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern43));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern44));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern45));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern46));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern47));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern48));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern49));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern50));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern51));
				StaticData.arr_pattern.add(new SmileyGetSet(
						R.drawable.pattern52));

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ///////////////////////////////ADD NEW TEXT
	// DIALOG//////////////////////////////////
	private void addTextDialogBox() {

		try {
			// Inflated with no parent because the dialog supplies the container when setView
			// attaches it.
			final View promptsView = LayoutInflater.from(this).inflate(
					R.layout.addtext_edittext, null);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this, R.style.AlertNativeStyle);
			alertDialogBuilder.setTitle("Add New Text");
			alertDialogBuilder.setView(promptsView);
			edtAddtext = promptsView.findViewById(R.id.edt_addtext);
			edtAddtext.requestFocus();
			edtAddtext.setHint("Enter Text");
			edtAddtext.setTextColor(Color.parseColor("#4d6571"));
			alertDialogBuilder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							// An empty entry builds and shows a fresh dialog, which rebinds
							// edtAddtext to its new field; text of only spaces is not empty and is
							// accepted.
							String text = edtAddtext.getText().toString();
							if (text.equals("")) {
								edtAddtext.setError("* Text Required");
								addTextDialogBox();
							} else {
								// Stored in both places so a later pattern click restores this
								// text rather than "hello".
								txtPreviewtext.setText(text);
								strEdtText = text;
							}

						}
					});
			alertDialogBuilder.setNegativeButton("CANCEL",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Cancel leaves the preview text and strEdtText unchanged.
							dialog.dismiss();
						}
					});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps index 0..13 to a ColorRandom color array and sets a vertical gradient on the preview
	 * paint. An index outside that range leaves the array empty, LinearGradient rejects fewer than
	 * two colors, and the catch leaves the preview as it was.
	 */
	public void setAddTextViewTempShader(int tempshader) {
		

		int [] combination = new int[]{};
		try {
			if (isEnableShader) {
                 /* 1 YellowOrange 2 RedBlue 3 OrangePink 4 TealGrey 5 CyanBlue
                  6 YellowGreen 7 light blue green 8 dp orange bluegrey
                  9 dp orange purple 10 tealpink 11 purpleorange 12 teal lite blue
                  13 cyan light green */

				if(tempshader == 0){
					combination = ColorRandom.getRainbowColors();
				}else 	if(tempshader == 1){
					combination = ColorRandom.getYellowOrangeCombination();
				}else if(tempshader == 2){
					combination = ColorRandom.getRedBlueCombination();
				}else 	if(tempshader == 3){
					combination = ColorRandom.getOrangePinkCombination();
				}else 	if(tempshader == 4){
					combination = ColorRandom.getTealGreyCombination();
				}else if(tempshader == 5){
					combination = ColorRandom.getCyanBlueCombination();
				}else if(tempshader == 6){
					combination = ColorRandom.getYellowGreenCombination();
				}else if(tempshader == 7){
					combination = ColorRandom.getLightBlueGreenCombination();
				}else if(tempshader == 8){
					combination = ColorRandom.getDeepOrangeBlueGreyCombination();
				}else if(tempshader == 9){
					combination = ColorRandom.getDeepOrangePurpleCombination();
				}else if(tempshader == 10){
					combination = ColorRandom.getTealPinkCombination();
				}else if(tempshader == 11){
					combination = ColorRandom.getPurpleOrangeCombination();
				}else if(tempshader == 12){
					combination = ColorRandom.getTealLightBlueCombination();
				}else if(tempshader == 13){
					combination = ColorRandom.getCyanLightGreenCombination();
				}

				// Null positions spread the colors evenly over y = 0..150 px; MIRROR runs them
				// forward, then backward, every 150 px down taller text.
				Shader textShader = new LinearGradient(0, 0, 0, 150,
						combination, null, Shader.TileMode.MIRROR);

				// Rotate the gradient by 180 degrees
				Matrix matrix = new Matrix();
				// Rotation is about the origin: a pixel at y = 30 samples local y = -30, which
				// MIRROR reflects back to 30.
				matrix.setRotate(180);
				textShader.setLocalMatrix(matrix);

				// Draw the preview text on a software layer
				{
					// Draws the preview through a software layer that uses its own paint, the same
					// paint the shader is set on below.
					txtPreviewtext.setLayerType(View.LAYER_TYPE_SOFTWARE,
							txtPreviewtext.getPaint());
					String str = txtPreviewtext.getText().toString();
					// Re-sets the current text so the view is laid out and redrawn; the shader set
					// right after is in place by the time that redraw happens.
					setPreviewText(str);

					txtPreviewtext.getPaint().setShader(textShader);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the given text, or, when it is empty, sets the view's current text again; either way
	 * the preview is refreshed with non-null text.
	 */
	private void setPreviewText(String previewText) {
		try {
			if (!previewText.equals("")) {
				txtPreviewtext.setText(previewText);
			} else {
				String str = txtPreviewtext.getText().toString();
				txtPreviewtext.setText(str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
