/*
 * Hosts a drawer menu of categories and swaps content fragments in one container, while animating
 * the toolbar between an extended and a collapsed state. A subclass calls initToolbar once its
 * layout is set. It binds the views, keeps the view model and wires the drawer, toolbar and list
 * listeners. ExtendMenuOn centres the logo, slides actionLeft right and fades categ in.
 * ExtendMenuOff reverses this and then opens or closes the drawer. The flags isExtended and
 * isEndedAnimation are shared by these animations and the click handlers, and decide which
 * transition may run. Menu choices pass through fragmentChoser to changeFragment, and
 * onBackPressed walks the back stack and resyncs the view model and the menu selection.
 */
package com.cyradex.lexpression.activity.phone.activities;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.google.android.gms.analytics.HitBuilders;
import com.nhaarman.listviewanimations.appearance.ViewAnimator;
import com.nhaarman.listviewanimations.appearance.simple.SwingLeftInAnimationAdapter;
import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.commonAdapters.ListMenuAdapter;
import com.cyradex.lexpression.activity.interfaces.INotificationlistner;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.phone.fragments.BaseFragment;
import com.cyradex.lexpression.activity.phone.fragments.FragmentAboutUS;
import com.cyradex.lexpression.activity.phone.fragments.FragmentArticlesViewPager;
import com.cyradex.lexpression.activity.phone.fragments.FragmentContactUs;
import com.cyradex.lexpression.activity.phone.fragments.FragmentHomeDetailCateg;
import com.cyradex.lexpression.activity.phone.viewModels.ViewModelActivityMain;
import com.cyradex.lexpression.activity.utils.HelperApplinova;
import com.cyradex.lexpression.activity.utils.HelperDialog;
import com.cyradex.lexpression.activity.utils.Helpers;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so it is shared across instances; fragmentChoser and onBackPressed both overwrite
     * it.
     */
    public static MenuItem.MenuItemGroup currentGroupe;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.drawer)
    View drawerView;
    @Bind(R.id.actionLeft)
    View actionLeft;

    @Bind(R.id.logo)
    View logo;
    @Bind(R.id.categRight)
    View categRight;
    @Bind(R.id.categ)
    View categ;
    @Bind(R.id.root)
    View root;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * isExtended is true once the toolbar is extended. isEndedAnimation is false while a
     * transition runs, and the click handlers ignore taps until it is true again.
     */
    private boolean isExtended = false;
    private boolean isEndedAnimation = false;
    SwingLeftInAnimationAdapter swingLeftAnim;
    ListMenuAdapter adapter;
    /**
     * newXLogo, newXActionLeft and locations are computed by ExtendMenuOn and reused by
     * ExtendMenuOff to play the move in reverse, so an ExtendMenuOn must have run first.
     */
    private float newXLogo;
    private float newXActionLeft;
    private int[] locations;
    @Bind(R.id.fragmentsContainer)
    FrameLayout fragmentsContainer;
    @Bind(R.id.recyclerView)
    ListView listView;
    /**
     * Set when the user drags the drawer; it makes ExtendMenuOff skip closing the drawer once, and
     * then clears itself.
     */
    private boolean isDragging;
    private MenuItem currentItem;
    /**
     * Counts back presses handled by the default back handling since the last reset; at two, the
     * next back press jumps to the alaune entry.
     */
    private int nbFragmentBacked;
    private ViewModelActivityMain currentViewModel;
    /**
     * When set, it is told to hide its category images each time ExtendMenuOn finishes moving
     * actionLeft.
     */
    protected INotificationlistner notifcationListner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs here and in onResume, so the helper is handed this activity again whenever it
        // returns to the foreground.
        Helpers.manager().init(this);


    }


    @Override
    protected void onResume() {
        super.onResume();
        Helpers.manager().init(this);
    }

    /**
     * The layout must already contain every bound id, because ButterKnife.bind(this) looks the
     * views up in the activity's window. The drawer is locked closed, so it opens only through
     * openDrawer in ExtendMenuOff.
     */
    protected void initToolbar(ViewModelActivityMain viewModel) {
        currentViewModel=viewModel;
        ButterKnife.bind(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Dragging collapses an extended toolbar. Settling extends it and sets isExtended
                // at once, so a second settle does not start the animation again.
                switch (newState) {
                    case DrawerLayout.STATE_DRAGGING:
                        isDragging =true;
                        if (isExtended)
                            ExtendMenuOff();
                        break;
                    case DrawerLayout.STATE_SETTLING:
                        isDragging = false;
                        if (!isExtended){
                            ExtendMenuOn();
                            isExtended = true;
                        }
                        break;
                    case DrawerLayout.STATE_IDLE:
                        break;
                }

            }
        });

        categ.setOnClickListener((v) -> {
            // Hides the soft keyboard before acting on the tap.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            // While the view model hides the right category image (as onBackPressed does for an
            // article pager), categ acts as a back button. Otherwise it toggles the toolbar, but
            // only when no animation is running.
            if(!currentViewModel.isShowRightCategoryImage())onBackPressed();
            else if (isEndedAnimation) {
                if (!isExtended) {
                    ExtendMenuOn();
                } else {
                    ExtendMenuOff();
                }
            }
        });
        logo.setOnClickListener((v) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // A logo tap counts only when the toolbar is settled and collapsed: it closes the
            // drawer and extends the toolbar again.
            if (isEndedAnimation && !isExtended) {
                drawerLayout.closeDrawer(drawerView);
                ExtendMenuOn();
            }
        });


        listView.setVerticalScrollBarEnabled(false);
        listView.setHorizontalScrollBarEnabled(false);
        adapter = new ListMenuAdapter(this);
        // The first adapter row is the starting selection, so the adapter must have at least one
        // item; its right drawable seeds the view model.
        currentItem=(MenuItem)adapter.getItem( 0);
        currentViewModel.setSelectedCategoryRight(currentItem.getDrawableRight());
        listView.setAdapter(adapter);
        // Records the row as selected, closes the drawer, points the view model at the menu icon
        // and the item's right image, re-extends the toolbar and opens the matching fragment.
        listView.setOnItemClickListener((parent,view,position,id) -> {
            adapter.mSelectedItem = position;
            drawerLayout.closeDrawer(drawerView);
            MenuItem item=(MenuItem)adapter.getItem( position);
            if(currentViewModel!=null){
                currentViewModel.setSelectedCategory(Helpers.manager().getDrawable(R.drawable.ic_menu));
                currentViewModel.setShowRightCategoryImage(true);
                currentViewModel.setSelectedCategoryRight(item.getDrawableRight());
            }

            currentItem=item;
            ExtendMenuOn();
            fragmentChoser(item.getId(),item.getDrawable(),item.getDrawableRight());
        });


        // ExtendMenuOn reads view widths and the logo's screen position, which are zero before
        // layout; running it 500 ms later gives it measured values.
        new Handler().postDelayed(()-> {
            ExtendMenuOn();
        }, 500);

    }
    /**
     * The four listed fragment types refresh the ads first. Any other fragment returns to an
     * existing back-stack entry with the same tag if one can be popped to, and otherwise replaces
     * the container and pushes under its tag. An article pager always pushes a new entry with a
     * suffixed tag, so pagers can stack and are never matched by the plain tag.
     */
    public void changeFragment(BaseFragment fragment) {

        if ((fragment instanceof FragmentHomeDetailCateg||fragment instanceof FragmentArticlesViewPager||fragment instanceof FragmentContactUs||fragment instanceof FragmentAboutUS)&&currentViewModel!=null) {
            currentViewModel.refreshAds();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The order is enter, exit, pop-enter and pop-exit, so going back slides the other way.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        if(!(fragment instanceof FragmentArticlesViewPager)){
            // With flag 0 the named entry stays on top. The call returns false when nothing was
            // popped, for example when no entry has that name or it is already on top, and then a
            // fresh replace is pushed.
            boolean fragmentPopped =getSupportFragmentManager().popBackStackImmediate (fragment.getTagName(), 0);
            if (!fragmentPopped) {
                transaction.replace(R.id.fragmentsContainer, fragment, "");
                transaction.addToBackStack(fragment.getTagName());
            }
        }else {
            transaction.replace(R.id.fragmentsContainer, fragment,fragment.getTagName()+"_FragmentArticlesViewPager");
            transaction.addToBackStack(fragment.getTagName()+"_FragmentArticlesViewPager");
        }

        // Committed even when the pop already handled navigation and the transaction is empty.
        transaction.commit();
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public FrameLayout getFragmentsContainer() {
        return fragmentsContainer;
    }

    /**
     * Fades categ out over 200 ms, then moves the logo back left. When that move ends, the logo is
     * left-aligned with an 18 dp margin, marked selected, and the drawer is toggled. actionLeft
     * slides back 200 ms later with a bounce, and the flags are restored only when that slide
     * ends.
     */
    private void ExtendMenuOff() {
        isEndedAnimation = false;
        new FadeOutAnimation(categ).setListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {

                // Uses the position and offset stored by the last ExtendMenuOn, negated, to move
                // the logo back toward the left.
                TranslateAnimation animationLogo = new TranslateAnimation(locations[0], -newXLogo, 0, 0);
                animationLogo.setDuration(200);
                animationLogo.setFillEnabled(true);
                animationLogo.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(android.view.animation.Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(android.view.animation.Animation animation) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                        layoutParams.setMargins((int) convertDpToPixel(18), 0, 0, 0);
                        logo.setLayoutParams(layoutParams);
                        logo.setSelected(true);
                        // If the drawer is closed, it opens and the list gets a new swing-in
                        // adapter so the rows animate again, with the selected row re-checked. If
                        // it is open and not being dragged, it closes. During a drag, only the
                        // flag is cleared.
                        if (drawerLayout != null) {
                            if (!drawerLayout.isDrawerOpen(drawerView)) {
                                drawerLayout.openDrawer(drawerView);

                                swingLeftAnim = new SwingLeftInAnimationAdapter(adapter);
                                swingLeftAnim.setAbsListView( listView);
                                ViewAnimator viewAnimator = swingLeftAnim.getViewAnimator();
                                if (viewAnimator != null) {
                                    viewAnimator.setAnimationDurationMillis(200);
                                }
                                listView.setAdapter(swingLeftAnim);
                                listView.setItemChecked(adapter.mSelectedItem,true);
                            } else if(!isDragging) {
                                drawerLayout.closeDrawer(drawerView);
                            }else {
                                isDragging=false;
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(android.view.animation.Animation animation) {

                    }
                });
                logo.startAnimation(animationLogo);

                TranslateAnimation animationActionLeft = new TranslateAnimation(0, -newXActionLeft, 0, 0);
                animationActionLeft.setDuration(200);
                animationActionLeft.setFillEnabled(true);
                // The 200 ms start offset makes this slide begin after the logo's 200 ms move.
                animationActionLeft.setStartOffset(200);
                animationActionLeft.setInterpolator(new BounceInterpolator());
                animationActionLeft.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(android.view.animation.Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(android.view.animation.Animation animation) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionLeft.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                        layoutParams.setMargins(0, 0, 0, 0);
                        actionLeft.setLayoutParams(layoutParams);
                        // Both flags change only here, so taps stay blocked until actionLeft has
                        // settled.
                        isExtended = false;
                        isEndedAnimation = true;

                    }

                    @Override
                    public void onAnimationRepeat(android.view.animation.Animation animation) {

                    }
                });
                actionLeft.startAnimation(animationActionLeft);
            }
        }).setDuration(200).animate();
    }

    /**
     * Centres the logo: newXLogo = root width / 2 − logo width / 2 − logo x, using integer
     * division. For example, root 1080, logo 200 and x 48 give 540 − 100 − 48 = 392.
     */
    private void ExtendMenuOn() {
        isEndedAnimation = false;
        logo.setSelected(false);
        locations = new int[2];
        logo.getLocationOnScreen(locations);
        newXLogo = root.getWidth() / 2 - logo.getWidth() / 2 - locations[0];
        TranslateAnimation animationLogo = new TranslateAnimation(locations[0], newXLogo, 0, 0);
        animationLogo.setDuration(200);
        animationLogo.setFillEnabled(true);
        animationLogo.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {

                // Once the move ends, a centre-horizontal layout rule takes over from the
                // animation's translation.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                logo.setLayoutParams(layoutParams);

            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
        logo.startAnimation(animationLogo);

        // actionLeft slides to the right end of categ; for example, categ 300 px and actionLeft 60
        // px give 240 px.
        newXActionLeft = categ.getWidth() -actionLeft.getWidth();
        TranslateAnimation animationActionLeft = new TranslateAnimation(0, newXActionLeft, 0, 0);
        animationActionLeft.setDuration(200);
        animationActionLeft.setFillEnabled(true);
        animationActionLeft.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {

            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // The flags are set only when categ has fully faded in, so taps during the fade
                // are ignored.
                new FadeInAnimation(categ).setListener(new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isEndedAnimation = true;
                        isExtended = true;
                    }
                }).setDuration(200).animate();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) actionLeft.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                // The left margin equals the distance just animated, so actionLeft stays where the
                // animation left it. Cancelling the animation keeps its translation from being
                // applied on top of the margin.
                layoutParams.setMargins(categ.getWidth() - actionLeft.getWidth(), 0, 0, 0);
                actionLeft.setLayoutParams(layoutParams);
                animationActionLeft.cancel();
                if(notifcationListner!=null){
                    notifcationListner.hideCategoryImages();
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {

            }
        });
        actionLeft.startAnimation(animationActionLeft);
    }

    /**
     * px = dp × densityDpi / 160; for example, 18 dp at 480 dpi gives 54 px.
     */
    public float convertDpToPixel(float dp) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public void setNbFragmentBacked(int nbFragmentBacked) {
        this.nbFragmentBacked = nbFragmentBacked;
    }

    /**
     * Without a drawer, back shows the exit dialog. With the drawer open, it closes the drawer and
     * re-extends the toolbar. Otherwise, with more than one back-stack entry, it steps back and
     * then syncs ads, the view model and the menu selection with the fragment now shown. With one
     * entry or none, it shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout == null) {
            HelperDialog.manager().messageBoxDialogExitYesNo();
        } else {

            if (!drawerLayout.isDrawerOpen(drawerView)) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    if (nbFragmentBacked >= 2) {
                        // After two counted back steps, this returns straight to the alaune entry,
                        // which stays on top, and the count restarts.
                        getSupportFragmentManager().popBackStackImmediate (MenuItem.MenuItemGroup.alaune.name(), 0);
                        nbFragmentBacked = 0;
                    } else {
                        super.onBackPressed();
                        nbFragmentBacked++;
                    }

                    // Reads whichever fragment the container now shows after the pop.
                    BaseFragment fragment=(BaseFragment)getSupportFragmentManager().findFragmentById(R.id.fragmentsContainer);
                    if (fragment instanceof FragmentHomeDetailCateg||fragment instanceof FragmentArticlesViewPager||fragment instanceof FragmentContactUs||fragment instanceof FragmentAboutUS) {
                        currentViewModel.refreshAds();
                    }
                    // Reaching a category home fragment resets the back-step count.
                    if (fragment instanceof FragmentHomeDetailCateg)
                        nbFragmentBacked = 0;

                    if (fragment instanceof FragmentArticlesViewPager&&currentViewModel!=null){
                        // A pager shows its own header image and hides the right image, which
                        // turns categ into a back button.
                        currentViewModel.setSelectedCategory(fragment.getCurrentHeaderImage());
                        currentViewModel.setShowRightCategoryImage(false);
                    }
                    else {
                        currentViewModel.setSelectedCategory(Helpers.manager().getDrawable(R.drawable.ic_menu));
                        currentViewModel.setShowRightCategoryImage(true);
                        currentViewModel.setSelectedCategoryRight(fragment.getCurrentHeaderImageRight());

                    }
                    currentGroupe=fragment.getMenuItemGroup();
                    // The menu row is the group's value minus one, so a group with value 3 selects
                    // row 2.
                    adapter.mSelectedItem = currentGroupe.getValue()-1;
                } else {
                    HelperDialog.manager().messageBoxDialogExitYesNo();
                }
            } else {
                drawerLayout.closeDrawer(drawerView);
                ExtendMenuOn();
            }
        }

    }



    /**
     * The eight listed groups share FragmentHomeDetailCateg, contact and aboutus get their own
     * fragments, and any other group falls back to the alaune home. The header images are then
     * set, the fragment is shown, and an analytics event labelled with the group name is sent.
     */
    private void fragmentChoser(MenuItem.MenuItemGroup menuItemGroup,Drawable currentHeaderDrawable,Drawable currentHeaderDrawableRight) {
        BaseFragment fragment;
        // Set to the requested group even in the fallback case, so the analytics label names that
        // group rather than alaune.
        currentGroupe=menuItemGroup;
        switch (menuItemGroup) {
            case alaune:
            case national:
            case monde:
            case sports:
            case culture:
            case dequoi:
            case edito:
            case favoris:
                fragment = FragmentHomeDetailCateg.createInstance(menuItemGroup);
                break;
            case contact:
                fragment = FragmentContactUs.createInstance(menuItemGroup);
                break;
            case aboutus:
                fragment = FragmentAboutUS.createInstance(menuItemGroup);
                break;
            default:
                fragment = FragmentHomeDetailCateg.createInstance(MenuItem.MenuItemGroup.alaune);
        }

        fragment.setCurrentHeaderImage(currentHeaderDrawable);
        fragment.setCurrentHeaderImageRight(currentHeaderDrawableRight);
        changeFragment(fragment);
        HelperApplinova.manager().getAnalytics().send(new HitBuilders.EventBuilder()
                .setCategory("Selected Category")
                .setLabel(currentGroupe.name())
                .setAction("Clicked")
                .build());
    }


    /**
     * Writes the same static field that fragmentChoser and onBackPressed update.
     */
    public static void setCurrentGroupe(MenuItem.MenuItemGroup currentGroupe) {
        BaseActivity.currentGroupe = currentGroupe;
    }

    public MenuItem getCurrentItem() {
        return currentItem;
    }

    public ViewModelActivityMain getCurrentViewModel() {
        return currentViewModel;
    }
}
