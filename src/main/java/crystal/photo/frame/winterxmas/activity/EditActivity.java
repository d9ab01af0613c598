/*
 * Lets the user build a collage from up to three square-cropped photos inside a chosen frame, with
 * stickers and text on top. The first photo arrives as a URI in the launching intent. Later photos
 * go through the image picker and the crop screen, and text and stickers come back as results from
 * other screens. Each photo is masked by a shape bitmap and recorded in the shared list
 * StaticData.arrShapeCount, which the shape, filter and selection handlers all search by view ID.
 * On confirm, both layers are rendered into one static bitmap before FinalActivity starts, either
 * directly or after an interstitial ad closes.
 */
package crystal.photo.frame.winterxmas.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;
import com.lyrebirdstudio.lyrebirdlibrary.LibUtility;
import com.lyrebirdstudio.lyrebirdlibrary.MyRecyclerViewAdapter;
import com.standlib.imagetasklib.bitmaputils.Toaster;

import crystal.photo.frame.winterxmas.ImagePicker.model.Image;
import crystal.photo.frame.winterxmas.ImagePicker.ui.imagepicker.ImagePicker;
import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.ShapeUtils.ShapeGetSet;
import crystal.photo.frame.winterxmas.ShapeUtils.ShapeView;
import crystal.photo.frame.winterxmas.StickUtils.ClipArt;
import crystal.photo.frame.winterxmas.StickUtils.StickerTextView;
import crystal.photo.frame.winterxmas.StickUtils.StickerView;
import crystal.photo.frame.winterxmas.crop.CropImage;
import crystal.photo.frame.winterxmas.crop.CropImageView;
import crystal.photo.frame.winterxmas.utils.BitmapImageCompression;
import crystal.photo.frame.winterxmas.utils.Constant;
import crystal.photo.frame.winterxmas.utils.StaticBitmapUtils;
import crystal.photo.frame.winterxmas.utils.StaticData;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles every navigation, back and background tap itself through onClick, and gets the storage
 * permission callbacks from RuntimePermissionsActivity.
 */
public class EditActivity extends RuntimePermissionsActivity implements View.OnClickListener {

    /**
     * relativeEdit holds the masked photo views (ShapeView), and relativeStickerView holds the
     * text and clip-art views; the confirm step snapshots the two together.
     */
    RelativeLayout relativeEdit,relativeStickerView;

    // Adapters...
    GalleryShapeAdapter galleryShapeAdapter;
    GalleryFrameAdapter galleryFrameAdapter;

    // RecyclerViews...
    RecyclerView recyclerViewShape, recyclerViewFrame,recyclerViewEffect;
    LinearLayout layoutShape, layoutFrame, layoutEffect;
    LinearLayout layoutNavMenu, layoutShapeOpacity;

    // Buttons...
    LinearLayout btnAddPhotoNAVMENU, btnShapeNAVMENU,btnFrameNAVMENU,
            btnStickerNAVMENU,btnTextNAVMENU, btnEffectNAVMENU,btnConfirmNAVMENU;

    ImageView btnBackEffect,btnBackShape;
    ImageView btnBackFrame;

    // Frame image...
    ImageView imageCurrentFrame;

    // SeekBarOpacity...
    SeekBar seekBarShapeOpacity;

    /**
     * Last result from the image picker, passed back to the picker as its preselected images.
     */
    private ArrayList<Image> images = new ArrayList<>(); // Image ArrayList...
    // Ads
    InterstitialAd mInterstitialAd;
    // Context...
    Activity mContext;

    /**
     * Both defaults are index 0, so the first frame and the first mask shape in Constant are used
     * until the user picks others.
     */
    int defaultFramePosition = 0;
    int defaultShapePosition = 0;

    // TrackID...
    int countShapeID = 0;
    /**
     * Sticker and text IDs are assigned with post-increment, so the first of each gets ID 0,
     * unlike shape IDs.
     */
    int countStickerID = 0;
    int countTextID = 0;
    /**
     * ID of the tapped shape view, or -1 after a background tap; the shape and filter handlers
     * only act when it is not -1.
     */
    int selectedShapeID = 0;

    /*Shape...*/
    Bitmap bitmapSelectedSourceEffect; //Effect...
    /**
     * Working copy that a filter is drawn into; it is created lazily and then re-copied from the
     * original on each filter pick.
     */
    Bitmap filterSelectedSourceEffect; //Effect Filter...
    /**
     * Output and scaled mask of the last SHAPE_MASKING_PROCESSING call; handlers set these to null
     * after they use the result.
     */
    Bitmap resultMaskingProcessBitmap, getMaskingProcessBitmap; // Masking...
    Bitmap bitmapFilterMaskingResult; // Filter Effect

    /**
     * Mask index of the tapped photo, copied from its ShapeGetSet record; it is reset to 0 when
     * adding a photo and in onDestroy.
     */
    int currentSelectedMaskingPosition = 0;

    int currentFrameBgPosition = 0;
    /**
     * These three flags only switch from false to true; once any is set, isCheckDisableSelected
     * starts clearing selection on all layers.
     */
    boolean isShapeAdded = false;
    boolean isSmileyAdded = false;
    boolean chkaddText = false;
    /**
     * True only between a tap on a photo and the next tap on the background, on a sticker or text,
     * or a new add; it gates the shape and effect panels.
     */
    boolean isSelected = false;

    MyRecyclerViewAdapter filterAdapter;
    /**
     * Updated by the filter adapter's selection listener; the filter itself is applied in
     * onIndexChanged.
     */
    int selectedFilterIndex;

    /**
     * Parsed from the FINAL_URI extra; only its path is used, as input to the compressor.
     */
    Uri strImageMainUri;

    //Shape...
    ShapeView shapeView;

    //Sticker View
    ClipArt ca;

    // Sticker Text
    StickerTextView stickerTextView;

    /**
     * Builds a request that also registers a named test device, and starts loading the
     * interstitial; it is called once at setup and again after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        // Loading is asynchronous, so isLoaded may still be false when the user confirms; in that
        // case the confirm handler opens FinalActivity without the ad.
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests fullscreen before setContentView so the layout inflates without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        // Views must be bound before the intent is read, because LoadFirstImage writes into the
        // frame view and the recycler views.
        initial();
        Log.e("TAG","create");

        mContext = EditActivity.this;

        mInterstitialAd = new InterstitialAd(this);

        // A resource flag turns ads on or off; when it is off, no ad unit ID is set and nothing is
        // loaded, so confirm always takes the direct branch.
        if (this.getResources().getBoolean(R.bool.isAdVisible)) {
            mInterstitialAd.setAdUnitId(getString(R.string.INTERSTIAL_ID));

            // Closing the ad is the only route to FinalActivity when an ad was shown, and the
            // listener also reloads the ad for the next confirm.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Start Activity...
                    Intent i = new Intent(EditActivity.this, FinalActivity.class);
                    startActivity(i);

                    // ReLoad Ads...
                    requestNewInterstitial();
                }

                @Override
                public void onAdLoaded() {
                }
            });

            // Initialized Interstitial Ad...
            requestNewInterstitial();
        }

        // An intent without FINAL_URI, or a failed decode, ends here with a printed stack trace;
        // the editor then opens with no first photo and no adapters.
        try {
            // Getting intent...
            Intent gIntent = getIntent();
            if (gIntent != null) {
                strImageMainUri = Uri.parse(gIntent.getStringExtra("FINAL_URI"));
                LoadFirstImage(strImageMainUri);
                Log.e("TAG", "onCreate: load uri");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shape and frame pickers scroll horizontally; these managers are attached after
        // LoadFirstImage has already set the adapters.
        LinearLayoutManager horizontalLayoutManagerShape = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager horizontalLayoutManagerFrame = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);

        // Setting LayoutManager...
        recyclerViewShape.setLayoutManager(horizontalLayoutManagerShape);
        recyclerViewFrame.setLayoutManager(horizontalLayoutManagerFrame);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        recyclerViewEffect.setLayoutManager(layoutManager);
    }

    /**
     * Compresses the file at the URI's path, decodes the compressed copy, shows frame 0, adds the
     * photo as the first shape, and then builds the three pickers.
     */
    public void LoadFirstImage(Uri strImageMainUri) {
        Log.e("TAG", "LoadFirstImage: load uri");
        /**
         *
         * Loading First Image On ImageView
         *
         **/
        Bitmap bitmap = StaticBitmapUtils.decodeFileFromUriToBitmap(
                Uri.parse(BitmapImageCompression.compressImage(getApplicationContext(), strImageMainUri.getPath())));

        // The frame is drawn first; addNewShape then adds the photo view to relativeEdit.
        setImageFrame(defaultFramePosition);
        addNewShape(bitmap);

        // The frame adapter holds only a context; its items read the frame arrays from Constant
        // directly.
        galleryFrameAdapter = new GalleryFrameAdapter(this);
        recyclerViewFrame.setAdapter(galleryFrameAdapter);

            // With an empty shape array, no shape adapter is set and the shape panel stays empty.
            if (Constant.arrShape.length > 0) {
                galleryShapeAdapter = new GalleryShapeAdapter(getApplicationContext(), Constant.arrShape);
                recyclerViewShape.setAdapter(galleryShapeAdapter);
            }

        // Must run after addNewShape: setImageFilterFragment only builds filterAdapter when
        // bitmapSelectedSourceEffect is set, and otherwise the effect list gets a null adapter.
        setImageFilterFragment();
        recyclerViewEffect.setAdapter(filterAdapter);
    }

    /**
     * Binds every view from activity_edit and routes all of their clicks to this activity's
     * onClick.
     */
    private void initial() {
        //Image Views...
        imageCurrentFrame =  findViewById(R.id.imageFrame);

        // RelativeLayouts...
        relativeEdit =  findViewById(R.id.relative_edit);
        relativeStickerView =  findViewById(R.id.relative_stickerview);

        // RecyclerViews...
        recyclerViewFrame =  findViewById(R.id.recyclerViewFrame);
        recyclerViewShape =  findViewById(R.id.recyclerViewShape);
        recyclerViewEffect = findViewById(R.id.recyclerViewEffect);

        // Layouts...
        layoutNavMenu =  findViewById(R.id.layout_navigation_menu);
        layoutShape =  findViewById(R.id.layout_shape);
        layoutFrame =  findViewById(R.id.layout_frame);
        layoutEffect = findViewById(R.id.layout_effect);
        layoutShapeOpacity =  findViewById(R.id.layout_opacity_shape);

        //Buttons...
        btnAddPhotoNAVMENU =  findViewById(R.id.btn_addNAVMENU);
        btnShapeNAVMENU =  findViewById(R.id.btn_shapeNAVMENU);
        btnFrameNAVMENU =  findViewById(R.id.btn_frameNAVMENU);
        btnEffectNAVMENU= findViewById(R.id.btn_effectNAVMENU);
        btnStickerNAVMENU =  findViewById(R.id.btn_stickerNAVMENU);
        btnTextNAVMENU =  findViewById(R.id.btn_textNAVMENU);
        btnConfirmNAVMENU =  findViewById(R.id.btn_confirmNAVMENU);
        btnBackShape =  findViewById(R.id.btn_back_shape);
        btnBackFrame =  findViewById(R.id.btn_back_frame);
        btnBackEffect = findViewById(R.id.btn_back_effect);
        // SeekBar...
        seekBarShapeOpacity =  findViewById(R.id.seekbar_opacity_shape);

        /* Set All OnClickListener...*/
        this.btnAddPhotoNAVMENU.setOnClickListener(this);
        this.btnShapeNAVMENU.setOnClickListener(this);
        this.btnFrameNAVMENU.setOnClickListener(this);
        this.btnEffectNAVMENU.setOnClickListener(this);
        this.btnStickerNAVMENU.setOnClickListener(this);
        this.btnTextNAVMENU.setOnClickListener(this);
        this.btnConfirmNAVMENU.setOnClickListener(this);
        this.btnBackShape.setOnClickListener(this);
        this.btnBackFrame.setOnClickListener(this);
        this.btnBackEffect.setOnClickListener(this);
        this.layoutNavMenu.setOnClickListener(this);
        this.layoutShape.setOnClickListener(this);
        this.layoutFrame.setOnClickListener(this);
        // A tap on the empty photo area reaches onClick as a background tap, which clears the
        // selection and the selected shape ID.
        this.relativeEdit.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the selection first, so the shape and effect panels need a new tap after the
            // photo is added.
            case R.id.btn_addNAVMENU:
                isSelected = false;
                currentSelectedMaskingPosition = 0;
                  // The shared list holds one record per photo, including the first, so at three
                  // records the picker is refused; the limit is three photos in all.
                  if(StaticData.arrShapeCount.size() == 3){
                      Toaster.make(getApplicationContext(), "Sorry, you can't add more than 3 photos");
                  }else{
                      startGalleryCheck();
                  }

                break;
            // Navigation Menu Items...
            case R.id.btn_shapeNAVMENU:
                // When relativeEdit holds exactly one child the shape panel is refused; the same
                // two checks guard the effect panel and the filter and shape item clicks.
                if (relativeEdit.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isSelected) {
                        Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                    } else {
                        layoutNavMenu.setVisibility(View.GONE);
                        layoutShape.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.btn_frameNAVMENU:
                layoutNavMenu.setVisibility(View.GONE);
                layoutFrame.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_stickerNAVMENU:
                Intent iSmileyActivity = new Intent(getApplicationContext(), SmileyActivity.class);
                // Request code 3: the sticker screen returns a category and position, and
                // onActivityResult turns them into a sticker.
                startActivityForResult(iSmileyActivity, 3);
                break;
            case R.id.btn_textNAVMENU:
                // Clears selection on every layer before opening the text screen, whose result
                // comes back under request code 2.
                disableall();

                disableallSticker();
                disableallText();
                Intent iTextActivity = new Intent(getApplicationContext(), AddtextActivity.class);
                startActivityForResult(iTextActivity, 2);
                break;
            case R.id.btn_effectNAVMENU:
                if (relativeEdit.getChildCount() == 1) {
                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isSelected) {
                        Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                    } else {
                        layoutNavMenu.setVisibility(View.GONE);
                        layoutEffect.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.btn_confirmNAVMENU:
                try {

                    // Builds a custom, non-cancellable confirmation dialog; only YES or CANCEL can
                    // close it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertNativeStyle);
                    /* Customized Alert Dialog
                     * with the following codes...*/
                    View dialogview = LayoutInflater.from(this).inflate(R.layout.native_dialoglayout, null);
                    TextView textTitle = dialogview.findViewById(R.id.txt_titleAlert);
                    TextView textMessage = dialogview.findViewById(R.id.txt_titleMessage);
                    // Set Text...
                    textTitle.setText(R.string.native_confirmationtitle);
                    textMessage.setText(R.string.native_confirmmessage);
                    // Text Layout Params...
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    // The margins are raw pixel values, not converted from dp, so they look
                    // different on screens of different density.
                    params.leftMargin = 35;
                    params.topMargin = 2;
                    params.bottomMargin = 2;
                    textTitle.setLayoutParams(params);
                    textMessage.setLayoutParams(params);
                    // Inflate...
                    builder.setView(dialogview);
                    /* Cancellable...*/
                    builder.setCancelable(false);

                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears selection on shapes, text and stickers before the snapshot is
                            // taken, so the save reflects the unselected state.
                            disableall();
                            disableallText();
                            disableallSticker();

                            // Renders both layers into one bitmap held in a static field;
                            // FinalActivity is then started with no extras, so the bitmap is
                            // passed only through StaticData.
                            StaticData.SAVE_BITMAP_IMAGE = StaticData.loadBitmapFromView(relativeEdit, relativeStickerView);
                            // With a loaded ad, FinalActivity is opened from onAdClosed; without
                            // one it opens at once, so each path starts it only once.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            } else {
                                // Go to the final Activity
                                Intent i = new Intent(EditActivity.this, FinalActivity.class);
                                startActivity(i);
                            }
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Background tap: hides the opacity bar, shows the nav menu unless the shape or frame
            // panel is open, and clears the selected shape ID to -1.
            case R.id.relative_edit:
                layoutShapeOpacity.setVisibility(View.GONE);

                if (layoutShape.getVisibility() == View.VISIBLE || layoutFrame.getVisibility() == View.VISIBLE)
                    layoutNavMenu.setVisibility(View.GONE);
                else layoutNavMenu.setVisibility(View.VISIBLE);

                isSelected = false;
                isCheckDisableSelected();
                setSelectedShapeID(-1);

                break;

            case R.id.relative_stickerview:
                disableallSticker();
                break;

            // Back Buttons...
            case R.id.btn_back_shape:
                // Each back button scrolls its list to the start, hides its panel and shows the
                // nav menu again.
                recyclerViewShape.scrollToPosition(0);
                layoutShape.setVisibility(View.GONE);
                layoutNavMenu.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_back_frame:
                recyclerViewFrame.scrollToPosition(0);
                layoutFrame.setVisibility(View.GONE);
                layoutNavMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_effect:
                recyclerViewEffect.scrollToPosition(0);
                layoutEffect.setVisibility(View.GONE);
                layoutNavMenu.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /* Changes the current image frame
     * to the frame at the given position...*/
    private void setImageFrame(int currentFrameBgPosition) {
        // Reads the full-size frame from arrImgBG, so an index taken from the thumbnail list must
        // also be valid in this array.
        imageCurrentFrame.setImageResource(Constant.arrImgBG[currentFrameBgPosition]);
    }

    /**
     * Masks a decoded photo with the default shape, wraps it in a ShapeView with the panels it
     * toggles, and records it in StaticData.arrShapeCount under a new view ID.
     */
    private void addNewShape(Bitmap bitmap) {
        disableall();
        try {
            if (relativeEdit.getChildCount() != 0)
                disableall();

            // Makes the new photo the current source, so a filter chosen before any tap starts
            // from this photo.
            bitmapSelectedSourceEffect = bitmap;

            Bitmap shapedBitmap = SHAPE_MASKING_PROCESSING(defaultShapePosition, bitmapSelectedSourceEffect);

            shapeView = new ShapeView(getApplicationContext(), shapedBitmap, seekBarShapeOpacity, layoutShapeOpacity, layoutNavMenu, layoutShape, layoutFrame, layoutEffect);

            relativeEdit.addView(shapeView);

            // Incremented before use, so shape IDs start at 1 and can never equal the -1 that
            // marks no selection.
            countShapeID++;

            shapeView.setId(countShapeID);

            ShapeGetSet shapeSet = new ShapeGetSet();
            shapeSet.setImage(shapeView.getImageView());
            shapeSet.setImageID(countShapeID);

            // Original and effect bitmaps start as the same object; a later filter replaces only
            // the effect bitmap, so the original stays available for the next filter.
            shapeSet.setOriginalBitmap(bitmapSelectedSourceEffect);
            shapeSet.setMaskBitmap(shapedBitmap);
            shapeSet.setMaskingShapePosition(defaultShapePosition);
            shapeSet.setEffectBitmap(bitmapSelectedSourceEffect);

            // This record is what the tap, shape and filter handlers look up, by comparing
            // getImageID with the view ID.
            StaticData.arrShapeCount.add(shapeSet);

            isShapeAdded = true;
            isCheckDisableSelected();

            shapeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks a photo as selected, which unlocks the shape and effect panels; the
                    // shared selection reset runs just after.
                    isSelected = true;

                    isCheckDisableSelected();

                    // If opacity layout is visible...
                    if (layoutShapeOpacity.getVisibility() == View.VISIBLE) {
                        // Hide opacity layout...
                        layoutShapeOpacity.setVisibility(View.GONE);
                        // Show NavigationMenu...
                        layoutNavMenu.setVisibility(View.VISIBLE);
                    }

                    // Finds the record whose ID matches the tapped view and loads its original
                    // bitmap and mask index, so later filters and shapes apply to this photo.
                    for (int xcount = 0; xcount < StaticData.arrShapeCount.size(); xcount++) {
                        if (StaticData.arrShapeCount.get(xcount).getImageID() == v.getId()) {
                            int imageID = v.getId();

                            //pass image id to setSelectedShapeID method
                            setSelectedShapeID(imageID);

                            ShapeGetSet shapeSet = StaticData.arrShapeCount.get(xcount);

                            //pass original bitmap to bitmapSelectedSourceEffect variable
                            bitmapSelectedSourceEffect = shapeSet.getOriginalBitmap();

                            //pass masking shape position to currentSelectedMaskingPosition
                            currentSelectedMaskingPosition = shapeSet.getMaskingShapePosition();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the filter strip adapter once a source bitmap exists; each pick filters a fresh copy
     * of the selected photo's original, re-masks it with that photo's shape and sets it as the
     * view background.
     */
    public void setImageFilterFragment() {
        try {
            if (bitmapSelectedSourceEffect != null) {

                // Copy Original Bitmap To Filter Bitmap...
                if (filterSelectedSourceEffect == null) {
                    // Created only when null; its only role is to make the non-null check inside
                    // onIndexChanged pass, so every pick re-copies the original.
                    filterSelectedSourceEffect = bitmapSelectedSourceEffect.copy(Bitmap.Config.ARGB_8888, true);
                }

                // EffectFragment Paint...
                if (EffectFragment.sepiaPaint == null) {
                    // The filter paints are static in EffectFragment and are set up once, on the
                    // first call that finds them null.
                    EffectFragment.initPaints();
                }

                //Filter Recyclerview Adapter...
                filterAdapter = new MyRecyclerViewAdapter(LibUtility.filterResThumb,
                        new MyRecyclerViewAdapter.RecyclerAdapterIndexChangedListener() {
                            @Override
                            public void onIndexChanged(int index) {

                                // Read when the item is picked, so the filter goes to the photo
                                // tapped most recently, not to the one selected when the adapter
                                // was built.
                                int CurrentEditableShapeID = getSelectedShapeID();

                                if (relativeEdit.getChildCount() == 1) {
                                    Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!isSelected) {
                                        Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                                    } else {
                                        //Pass selected Image ID as text to CurrentSelectEditableID variable
                                        if (CurrentEditableShapeID != -1) {
                                            for (int xcount = 0; xcount < StaticData.arrShapeCount.size(); xcount++) {
                                                //Check variable if it match with Stored Shape id or not
                                                if (StaticData.arrShapeCount.get(xcount).getImageID() == CurrentEditableShapeID) {

                                                    //store current Shape id set to shapeset variable
                                                    ShapeGetSet shapeset = StaticData.arrShapeCount.get(xcount);

                                                    // The original is copied each time, so filters do
                                                    // not stack: picking filter 5 and then filter 7
                                                    // leaves only filter 7 on the photo.
                                                    if (filterSelectedSourceEffect != null)
                                                        filterSelectedSourceEffect = bitmapSelectedSourceEffect.copy(Bitmap.Config.ARGB_8888, true);
                                                    // Applying Filter...
                                                    if (index <= 33) {
                                                        EffectFragment.setFilter(index, filterSelectedSourceEffect);
                                                    }

                                                    // Set FilterS Effected Image To Active Editable ImageView...
                                                    StaticData.arrShapeCount.get(xcount).setEffectBitmap(filterSelectedSourceEffect);

                                                    // Applying Mask From ShapeSet To Effected Image...
                                                    bitmapFilterMaskingResult = SHAPE_MASKING_PROCESSING(shapeset.getMaskingShapePosition(), shapeset.getEffectBitmap());

                                                    // Applying Result Bitmap To ImageView...
                                                    BitmapDrawable mainImgDrawable = new BitmapDrawable(getResources(), bitmapFilterMaskingResult);

                                                    ImageView effectedImageView = shapeset.getImage();

                                                    effectedImageView.setBackground(null);

                                                    // The masked result is set as the view background,
                                                    // not its image source; the old background is
                                                    // cleared first.
                                                    effectedImageView.setBackground(mainImgDrawable);

                                                    // Seekbar progress as background alpha...
                                                    effectedImageView.getBackground().setAlpha(seekBarShapeOpacity.getProgress());

                                                    effectedImageView.invalidate();

                                                    // Release bitmap references...
                                                    if (bitmapFilterMaskingResult != null) {
                                                        // Dropping the field references leaves the new
                                                        // bitmaps held only by the drawable now shown.
                                                        bitmapFilterMaskingResult = null;
                                                        resultMaskingProcessBitmap = null;
                                                        getMaskingProcessBitmap = null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }, R.color.colorWhite,  R.color.colorWhite, 100, false);

                // Original Bitmap Index Listener...
                filterAdapter.setSelectedIndexChangedListener(new MyRecyclerViewAdapter.SelectedIndexChangedListener() {
                    @Override
                    public void selectedIndexChanged(int selectedIndex) {
                        // Only records the index; this listener has no effect on the image.
                        selectedFilterIndex = selectedIndex;
                    }
                });
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when no photo is selected, or the 1-based ID of the tapped shape view.
     */
    public int getSelectedShapeID() {
        return selectedShapeID;
    }
    public void setSelectedShapeID(int selectedShapeID) {
        this.selectedShapeID = selectedShapeID;
    }

    /**
     * Calls disableAll on every ShapeView in the photo layer and skips any other child type.
     */
    public void disableall() {
        for (int xcount = 0; xcount < relativeEdit.getChildCount(); xcount++)
            if (relativeEdit.getChildAt(xcount) instanceof ShapeView) {
                ((ShapeView) relativeEdit.getChildAt(xcount)).disableAll();
            }
    }

    /**
     * Scales the shape mask to the photo's size and draws it with DST_IN over the photo, so the
     * photo's pixels remain only where the mask is opaque and take on the mask's alpha.
     */
    private Bitmap SHAPE_MASKING_PROCESSING(int shapePosition, Bitmap originalBitmap) {
        // With a null bitmap, or after an OutOfMemoryError, the method returns whatever
        // resultMaskingProcessBitmap holds from an earlier call, which is null if handlers have
        // already cleared it.
        if (originalBitmap != null) {
            try {
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();


                // A new ARGB_8888 bitmap is allocated on every call, at four bytes per pixel: a
                // 1000×1000 photo takes about 4 MB, and the scaled mask takes the same again.
                resultMaskingProcessBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


                // The mask is stretched to the exact photo size with filtering, so a square mask
                // on a 1:1 crop keeps its shape.
                getMaskingProcessBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(
                                getResources(), Constant.arrShape[shapePosition]), width, height, true);

                Canvas mCanvas = new Canvas(resultMaskingProcessBitmap);
                Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

                // The photo is drawn first as the destination, then the mask with DST_IN;
                // reversing the order would draw the mask instead of the photo.
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                mCanvas.drawBitmap(originalBitmap, 0, 0, null);
                mCanvas.drawBitmap(getMaskingProcessBitmap, 0, 0, mPaint);
                mPaint.setXfermode(null);
                mPaint.setStyle(Paint.Style.STROKE);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return resultMaskingProcessBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 is the picker result: the first picked image is sent to the crop screen, and
        // only the crop result adds a photo.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            images = data.getParcelableArrayListExtra("ImagePickerImages");
            Image image = images.get(0);
            Uri imageUri = Uri.fromFile(new File(image.getPath()));
            sendImageUri(imageUri);
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                setNewText(
                        data.getStringExtra("TEXT"),
                        data.getIntExtra("TEXT_COLOR", 0),
                        data.getIntExtra("TEXT_TYPEFACE_POS", 0),
                        data.getIntExtra("TEXT_PATTERN_POS", 0),
                        data.getBooleanExtra("TEXT_PATTERN_ENABLED", false),
                        data.getIntExtra("TEXT_SHADER_POS", 0),
                        data.getBooleanExtra("TEXT_SHADER_ENABLED", false)
                );
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                selectSmileyCatagoryChoose(
                        data.getStringExtra("CATAGORY_NAME"),
                        data.getIntExtra("SELECT_SMILEY_POSITION", 0)
                );
            }
        }

        /*Cropped Image*/
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    Uri resultUri = result.getUri();
                    Bitmap bitmap = StaticBitmapUtils.decodeFileFromUriToBitmap(
                            Uri.parse(BitmapImageCompression.compressImage(getApplicationContext(), resultUri.getPath()))
                    );
                    addNewShape(bitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, R.string.error_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
        // Forwards every result to the superclass after handling it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*To Select Sticker from Category choose*/
    private void selectSmileyCatagoryChoose(String catagory, int position) {
        // Maps the category string "1" to "8" to its sticker array and takes the item at the given
        // position.
        try {
            Integer smileyID = null;
            if (catagory.equalsIgnoreCase("1")) {
                smileyID = Constant.SMILEY_CATAGORY_1[position];
            } else if (catagory.equalsIgnoreCase("2")) {
                smileyID = Constant.SMILEY_CATAGORY_2[position];
            } else if (catagory.equalsIgnoreCase("3")) {
                smileyID = Constant.SMILEY_CATAGORY_3[position];
            } else if (catagory.equalsIgnoreCase("4")) {
                smileyID = Constant.SMILEY_CATAGORY_4[position];
            } else if (catagory.equalsIgnoreCase("5")) {
                smileyID = Constant.SMILEY_CATAGORY_5[position];
            } else if (catagory.equalsIgnoreCase("6")) {
                smileyID = Constant.SMILEY_CATAGORY_6[position];
            } else if (catagory.equalsIgnoreCase("7")) {
                smileyID = Constant.SMILEY_CATAGORY_7[position];
            } else if (catagory.equalsIgnoreCase("8")) {
                smileyID = Constant.SMILEY_CATAGORY_8[position];
            }
            // For any other category smileyID stays null, and unboxing it throws a
            // NullPointerException that the catch prints, so no sticker is added.
            setNewSmiley(ContextCompat.getDrawable(getApplicationContext(), smileyID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls setControlItemsHidden on each StickerView in the sticker layer; the catch keeps an
     * exception in one view from reaching the caller.
     */
    public void disableallText() {
        try {
            for (int c = 0; c < relativeStickerView.getChildCount(); c++) {
                if (relativeStickerView.getChildAt(c) instanceof StickerView) {
                    ((StickerView) relativeStickerView.getChildAt(c)).setControlItemsHidden();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*Set Sticker Text*/
    private void setNewText(
            String text,
            int textColor,
            int typefacePos,
            int patternPos,
            boolean patternEnabled,
            int shaderPos,
            boolean shaderEnabled
    ) {
        try {
            // The text view gets the opacity bar and panels so it can toggle them itself.
            stickerTextView = new StickerTextView(this, seekBarShapeOpacity, layoutShapeOpacity, layoutNavMenu, layoutShape, layoutFrame, layoutEffect);
            stickerTextView.settext(text);
            stickerTextView.settextcolor(textColor);
            // The font comes from the assets folder "style/" plus the name at typefacePos, so that
            // index must be valid in StaticData.arrTextTypeface.
            stickerTextView.settypeface(
                    Typeface.createFromAsset(getAssets(), "style/" + StaticData.arrTextTypeface[typefacePos])
            );
            stickerTextView.setshader(patternPos, patternEnabled);
            stickerTextView.setColorCombinationShaderAddText(shaderPos, shaderEnabled);

            /* Layout Parameters */
            RelativeLayout.LayoutParams stickerTextViewLayoutParams = new RelativeLayout.LayoutParams(400, 250);
            stickerTextViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            relativeStickerView.addView(stickerTextView, stickerTextViewLayoutParams);

            // Post-increment: the first text view gets ID 0 and each later one the next number.
            stickerTextView.setId(countTextID++);

            chkaddText = true;
            // Adding text clears the photo selection, so the shape and effect panels need a new
            // tap on a photo.
            isSelected = false;

            isCheckDisableSelected();

            stickerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on text deselects photos and hides the opacity bar in favour of the
                    // nav menu, like a sticker tap.
                    isSelected = false;
                    if (layoutShapeOpacity.getVisibility() == View.VISIBLE) {
                        layoutShapeOpacity.setVisibility(View.GONE);
                        layoutNavMenu.setVisibility(View.VISIBLE);
                    }
                    isCheckDisableSelected();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Send URI to Crop Activity */
    public void sendImageUri(Uri uri) {
        // Opens the crop screen locked to a 1:1 ratio with guidelines; its result returns under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON)
                .setMultiTouchEnabled(false).setFixAspectRatio(true).setAspectRatio(1, 1).start(this);
    }

    /*Permission Classes*/
    @Override
    public void startGalleryCheck() {
        // Request code 200 ties this permission request to the picker launch in
        // onPermissionsGranted.
        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        if (requestCode == 200) {
            // Opens the picker in single-select folder mode, preselects the last result, and
            // returns under code 100 to onActivityResult.
            ImagePicker.with(this)
                    .setFolderMode(true)
                    .setCameraOnly(false)
                    .setFolderTitle("Album")
                    .setMultipleMode(false)
                    .setSelectedImages(images)
                    .setMaxSize(10)
                    .setToolbarColor("#ee5361")
                    .setBackgroundColor("#ffffff")
                    .setAlwaysShowDoneButton(true)
                    .setRequestCode(100)
                    .setKeepScreenOn(true)
                    .start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode) {

    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity already; the extra finish has no further
        // effect.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A new frame adapter is built on each resume but not attached, so the frame list
            // keeps the adapter set in LoadFirstImage.
            galleryFrameAdapter = new GalleryFrameAdapter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Adapter For Gallery Frame...
    public class GalleryFrameAdapter extends RecyclerView.Adapter<GalleryFrameAdapter.GalleryViewHolder> {
        Context context;

        public GalleryFrameAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating Layout...
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_frame_row, parent, false);
            return new GalleryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryViewHolder holder, final int position) {
            // Thumbnails come from arrThumbImgBG, and the frame shown on tap comes from arrImgBG
            // at the same position, so the two arrays must line up by index.
            holder.imageView.setImageResource(Constant.arrThumbImgBG[position]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentFrameBgPosition = position;
                    setImageFrame(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the thumbnail array, so every thumbnail index must also exist
            // in arrImgBG.
            return Constant.arrThumbImgBG.length;
        }

        public class GalleryViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public GalleryViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.gallery_frame_imageview);
            }
        }
    }

    // Adapter For Gallery Shape...
    public class GalleryShapeAdapter extends RecyclerView.Adapter<GalleryShapeAdapter.GalleryViewHolder> {
        private Context context;
        private Integer[] imagesGallery;

        public GalleryShapeAdapter(Context context, Integer[] imagesGallery) {
            this.context = context;
            this.imagesGallery = imagesGallery;
        }

        @NonNull
        @Override
        public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int row) {
            // Inflates Layout...
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_shape_row, parent, false);
            // Provides To View Holder...
            return new GalleryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final GalleryViewHolder holder, int position) {
            // Loads Thumb Shape...
            Glide.with(context)
                    .load(Constant.arrShape_thumb[position])
                    .into(holder.imageView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Read when tapped, so the shape goes to the photo selected at that
                        // moment; -1 skips the loop.
                        int CurrentEditableShapeID = getSelectedShapeID();

                        if (relativeEdit.getChildCount() == 1) {
                            Toast.makeText(getApplicationContext(), "Please Add More Shape", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!isSelected) {
                                Toast.makeText(getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
                            } else {

                                if (CurrentEditableShapeID != -1) {
                                    for (int xcount = 0; xcount < StaticData.arrShapeCount.size(); xcount++) {
                                        if (StaticData.arrShapeCount.get(xcount).getImageID() == CurrentEditableShapeID) {

                                            ShapeGetSet shapeset = StaticData.arrShapeCount.get(xcount);

                                            // The current adapter position, read when tapped, is
                                            // stored on the record first, so the masking call on
                                            // the next line uses the new shape.
                                            StaticData.arrShapeCount.get(xcount).setMaskingShapePosition(holder.getAdapterPosition());


                                            // Masking the effect bitmap rather than the original
                                            // keeps the filter: a photo filtered with sepia and
                                            // then given a new shape stays sepia.
                                            Bitmap bitmap = SHAPE_MASKING_PROCESSING(shapeset.getMaskingShapePosition(), shapeset.getEffectBitmap());

                                            ImageView effectedImageView = shapeset.getImage();
                                            effectedImageView.setBackground(null);

                                            effectedImageView.setBackground(new BitmapDrawable(getResources(), bitmap));

                                            // The opacity bar's progress is used again as the
                                            // alpha, so the photo keeps its current transparency.
                                            effectedImageView.getBackground().setAlpha(seekBarShapeOpacity.getProgress());


                                            // Clears the masking fields once their result is held
                                            // by the drawable; the filter path does the same after
                                            // its own masking.
                                            if (resultMaskingProcessBitmap != null) {

                                                resultMaskingProcessBitmap = null;
                                                getMaskingProcessBitmap = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }catch (OutOfMemoryError e){
                        e.printStackTrace();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the array given to the constructor, which LoadFirstImage passes
            // as Constant.arrShape.
            return imagesGallery.length;
        }

        class GalleryViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            GalleryViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.gallery_shape_imageview);
            }
        }
    }

    /**
     * Wraps the drawable in a ClipArt view, adds it to the sticker layer with a new ID, and clears
     * the photo selection.
     */
    private void setNewSmiley(Drawable smileyBitmap) {
        try {
            ca = new ClipArt(this, smileyBitmap, seekBarShapeOpacity, layoutNavMenu, layoutShapeOpacity, layoutShape, layoutFrame, layoutEffect);
            relativeStickerView.addView(ca);
            isSelected = false;

            isSmileyAdded = true;

            // Post-increment, as with text: the first sticker gets ID 0.
            ca.setId(countStickerID++);
            isCheckDisableSelected();

            ca.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a sticker deselects photos and swaps the opacity bar for the nav
                    // menu, then runs the shared reset.
                    isSelected = false;
                    if (layoutShapeOpacity.getVisibility() == View.VISIBLE) {
                        layoutShapeOpacity.setVisibility(View.GONE);
                        layoutNavMenu.setVisibility(View.VISIBLE);
                    }
                    isCheckDisableSelected();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until at least one photo, text or sticker has been added; after that, clears
     * selection on all three kinds of view at once.
     */
    private void isCheckDisableSelected(){
        if (chkaddText || isShapeAdded || isSmileyAdded) {
            disableall();
            disableallSticker();
            disableallText();
        }
    }

    /**
     * Calls disableAll on each ClipArt in the sticker layer; text views there are handled by
     * disableallText instead.
     */
    public void disableallSticker() {
        for (int c = 0; c < relativeStickerView.getChildCount(); c++) {
            if (relativeStickerView.getChildAt(c) instanceof ClipArt) {
                ((ClipArt) relativeStickerView.getChildAt(c)).disableAll();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // StaticData.arrShapeCount is static and outlives the activity, so it is cleared here;
        // otherwise the next editor would start with old records and reach the three-photo limit
        // sooner.
        int count = StaticData.arrShapeCount.size();

        if(count != 0){
            StaticData.arrShapeCount.clear();
            bitmapSelectedSourceEffect = null;
            filterSelectedSourceEffect = null;
            isSelected = false;
            currentSelectedMaskingPosition = 0;
        }


    }
}
