/*
 * Shows a paged history in a ViewPager2, split into pages of 30 entries, with left and right
 * arrows and four numbered page buttons beneath it. onCreate reads the entry count from the
 * intent, derives the page count and hands it to ViewPagerAdapter. It then wires the click
 * listeners and a page-change callback. Every route to a new page (arrow, number button or swipe)
 * ends by setting the one-based currentPageNo and calling checkIndicatorStatus, which redraws the
 * arrow images, the button labels, their visibility and the highlighted button. The binding field
 * is shared by every method and must be assigned in onCreate before any of them run.
 */
package com.garnerex.retailer.feature.myearnings;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.ActivityCommissionHistoryPagerBinding;
import com.garnerex.retailer.feature.myearnings.adapters.ViewPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page numbers stay one-based for display while the pager works with zero-based item indexes, so
 * each conversion between the two adds or subtracts one.
 */
public final class CommissionHistoryPagerActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate. Every read goes through a null check that throws
     * UninitializedPropertyAccessException, so calling any method here before onCreate assigns it
     * fails with that exception instead of drawing nothing.
     */
    private ActivityCommissionHistoryPagerBinding binding;
    /**
     * Set once in onCreate as ceil(totalElements / 30). It is 0 when the intent carries no count
     * or a count of 0.
     */
    private int totalPages;
    /**
     * Entry count from the "totalElements" intent extra. It stays 0 when the extra is missing.
     */
    private int totalElements;
    /**
     * One-based number of the page on screen, starting at 1. Each navigation path keeps it equal
     * to the pager's current item plus one.
     */
    private int currentPageNo = 1;

    /**
     * Restyles the four number buttons so only the passed one looks selected. All four are first
     * reset to normal weight, black text and the white background, and then the passed button gets
     * bold white text on the red background. The reset has to come first, or the previously
     * highlighted button would keep its red style beside the new one.
     */
    private final void changeIndicatorResource(TextView indicator) {
        ActivityCommissionHistoryPagerBinding binding = this.binding;
        ActivityCommissionHistoryPagerBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Style 0 is Typeface.NORMAL. A null typeface with a style keeps the default font family
        // in that style.
        binding.pageIndicator1.setTypeface(null, 0);
        ActivityCommissionHistoryPagerBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.pageIndicator2.setTypeface(null, 0);
        ActivityCommissionHistoryPagerBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.pageIndicator3.setTypeface(null, 0);
        ActivityCommissionHistoryPagerBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.pageIndicator4.setTypeface(null, 0);
        ActivityCommissionHistoryPagerBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.pageIndicator1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Black));
        ActivityCommissionHistoryPagerBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        binding7.pageIndicator2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Black));
        ActivityCommissionHistoryPagerBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding8 = null;
        }
        binding8.pageIndicator3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Black));
        ActivityCommissionHistoryPagerBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        binding9.pageIndicator4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.Black));
        ActivityCommissionHistoryPagerBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        binding10.pageIndicator1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.white_indicator));
        ActivityCommissionHistoryPagerBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        binding11.pageIndicator2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.white_indicator));
        ActivityCommissionHistoryPagerBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding12 = null;
        }
        binding12.pageIndicator3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.white_indicator));
        ActivityCommissionHistoryPagerBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding13;
        }
        binding2.pageIndicator4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.white_indicator));
        // Style 1 is Typeface.BOLD. It is applied after the reset above, so this button ends up as
        // the only bold one.
        indicator.setTypeface(null, 1);
        indicator.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.White));
        indicator.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.red_indicator));
    }

    /**
     * Relabels the buttons for pages above 4 so the current page always sits in the fourth slot,
     * after the three pages before it. For page 7 the labels read 4, 5, 6, 7. Only text changes
     * here, not visibility or highlight.
     */
    private final void changeIndicatorValues() {
        ActivityCommissionHistoryPagerBinding binding = this.binding;
        ActivityCommissionHistoryPagerBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.pageIndicator1.setText(String.valueOf(currentPageNo - 3));
        ActivityCommissionHistoryPagerBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.pageIndicator2.setText(String.valueOf(currentPageNo - 2));
        ActivityCommissionHistoryPagerBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        binding4.pageIndicator3.setText(String.valueOf(currentPageNo - 1));
        ActivityCommissionHistoryPagerBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding5;
        }
        binding2.pageIndicator4.setText(String.valueOf(currentPageNo));
    }

    /**
     * Returns the zero-based pager index offset from the current item. For example, item 2 with
     * offset -1 gives 1. The result is not bounded here: on the first page an offset of -1 gives
     * -1, and ViewPager2's setCurrentItem pulls out-of-range indexes back into the adapter range.
     */
    private final int getItemofviewpager(int itemnum) {
        ActivityCommissionHistoryPagerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.pagedResult.getCurrentItem() + itemnum;
    }

    /**
     * Opens the page whose number the tapped button shows. The label is parsed as an integer, and
     * every label this class writes comes from an int.
     */
    private final void changePageOnClick(TextView event) {
        int pageNo = Integer.parseInt(event.getText().toString());
        ActivityCommissionHistoryPagerBinding binding = this.binding;
        ActivityCommissionHistoryPagerBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Labels are one-based and pager items zero-based, so label "3" selects item 2. The true
        // argument animates the move.
        binding.pagedResult.setCurrentItem(pageNo - 1, true);
        ActivityCommissionHistoryPagerBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding3;
        }
        // 33 is View.FOCUS_UP, so fullScroll moves the scroll view to its top and the new page is
        // seen from its start.
        binding2.nestedScrollView.fullScroll(33);
        // Set from the label rather than read back from the pager. The page-change callback
        // registered in detectSwipes also sets it when the pager reports the selection.
        currentPageNo = pageNo;
        checkIndicatorStatus();
    }

    /**
     * Redraws the navigation controls for currentPageNo against totalPages. Arrow images follow
     * the bounds. On page 1 the buttons for pages 2 to 4 are shown or hidden by whether those
     * pages exist, and on pages 2 to 4 the labels are reset to 1 to 4. Finally the matching button
     * is highlighted, or for later pages the labels slide. Only the arrow images change here; the
     * arrows' click listeners stay attached whatever image they show.
     */
    private final void checkIndicatorStatus() {
        ActivityCommissionHistoryPagerBinding binding = null;
        // On the first page the left arrow gets its disabled image and the first button is
        // relabelled 1. This undoes any shifted label left from a later page.
        if (currentPageNo == 1) {
            ActivityCommissionHistoryPagerBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.buttonLeft.setImageResource(R.drawable.ic_arrow_disabled_left);
            ActivityCommissionHistoryPagerBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.pageIndicator1.setText(String.valueOf(currentPageNo));
        }
        if (currentPageNo > 1) {
            ActivityCommissionHistoryPagerBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            binding4.buttonLeft.setImageResource(R.drawable.ic_arrow_enabled_left);
        }
        // Checked apart from the first-page case, so with a single page both arrows show disabled.
        // With 0 pages neither right-arrow branch runs, and that arrow keeps whatever image it
        // had.
        if (currentPageNo == totalPages) {
            ActivityCommissionHistoryPagerBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }
            binding5.buttonRight.setImageResource(R.drawable.ic_arrow_disabled_right);
        }
        if (currentPageNo < totalPages) {
            ActivityCommissionHistoryPagerBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding6 = null;
            }
            binding6.buttonRight.setImageResource(R.drawable.ic_arrow_enabled_right);
        }
        // currentPageNo + 3 < 5 holds only when currentPageNo is below 2, which for one-based
        // pages means page 1. Visibility of buttons 2 to 4 is decided only here and is left as set
        // on other pages. With 2 pages, button 2 shows "2" while buttons 3 and 4 are gone and stay
        // gone on page 2. With 4 or more pages all three show.
        if (currentPageNo + 3 < 5) {
            if (currentPageNo + 1 <= totalPages) {
                ActivityCommissionHistoryPagerBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding7 = null;
                }
                binding7.pageIndicator2.setVisibility(View.VISIBLE);
                ActivityCommissionHistoryPagerBinding binding8 = this.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding8 = null;
                }
                binding8.pageIndicator2.setText(String.valueOf(currentPageNo + 1));
            } else {
                ActivityCommissionHistoryPagerBinding binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding9 = null;
                }
                binding9.pageIndicator2.setVisibility(View.GONE);
            }
            if (currentPageNo + 2 <= totalPages) {
                ActivityCommissionHistoryPagerBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding10 = null;
                }
                binding10.pageIndicator3.setVisibility(View.VISIBLE);
                ActivityCommissionHistoryPagerBinding binding11 = this.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding11 = null;
                }
                binding11.pageIndicator3.setText(String.valueOf(currentPageNo + 2));
            } else {
                ActivityCommissionHistoryPagerBinding binding12 = this.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding12 = null;
                }
                binding12.pageIndicator3.setVisibility(View.GONE);
            }
            if (currentPageNo + 3 <= totalPages) {
                ActivityCommissionHistoryPagerBinding binding13 = this.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding13 = null;
                }
                binding13.pageIndicator4.setVisibility(View.VISIBLE);
                ActivityCommissionHistoryPagerBinding binding14 = this.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding14 = null;
                }
                binding14.pageIndicator4.setText(String.valueOf(currentPageNo + 3));
            } else {
                ActivityCommissionHistoryPagerBinding binding15 = this.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding15 = null;
                }
                binding15.pageIndicator4.setVisibility(View.GONE);
            }
        }
        // Pages 2 to 4 fit within the first four buttons, so the labels return to 1 to 4. This
        // undoes the shifted labels from changeIndicatorValues when moving back from a page above
        // 4: going from page 5 (labels 2, 3, 4, 5) to page 4 gives labels 1, 2, 3, 4.
        if (currentPageNo > 1 && currentPageNo <= 4) {
            ActivityCommissionHistoryPagerBinding binding20 = this.binding;
            if (binding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding20 = null;
            }
            binding20.pageIndicator1.setText("1");
            binding20.pageIndicator2.setText("2");
            binding20.pageIndicator3.setText("3");
            binding20.pageIndicator4.setText("4");
        }
        // Pages 1 to 4 highlight the button in the same slot. Any other page goes to
        // changeIndicatorValues, which relabels without restyling, so the highlight stays on
        // whichever button was styled last. Going from page 4 to page 5, slot 4 keeps the red
        // style and now reads 5.
        int i = currentPageNo;
        if (i == 1) {
            ActivityCommissionHistoryPagerBinding binding16 = this.binding;
            if (binding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding16;
            }
            TextView textView = binding.pageIndicator1;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.pageIndicator1");
            changeIndicatorResource(textView);
        } else if (i == 2) {
            ActivityCommissionHistoryPagerBinding binding17 = this.binding;
            if (binding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding17;
            }
            TextView textView2 = binding.pageIndicator2;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.pageIndicator2");
            changeIndicatorResource(textView2);
        } else if (i == 3) {
            ActivityCommissionHistoryPagerBinding binding18 = this.binding;
            if (binding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding18;
            }
            TextView textView3 = binding.pageIndicator3;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.pageIndicator3");
            changeIndicatorResource(textView3);
        } else if (i != 4) {
            changeIndicatorValues();
        } else {
            ActivityCommissionHistoryPagerBinding binding19 = this.binding;
            if (binding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = binding19;
            }
            TextView textView4 = binding.pageIndicator4;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.pageIndicator4");
            changeIndicatorResource(textView4);
        }
    }

    /**
     * Attaches click handling to the two arrows and the four number buttons. It is called once
     * from onCreate after the adapter is set and totalPages is known.
     */
    private final void initIndicatorConditions() {
        // The right arrow gets its enabled image and a listener only when there is more than one
        // page. With 0 or 1 page it keeps its layout image and does nothing when tapped.
        if (totalPages > 1) {
            ActivityCommissionHistoryPagerBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.buttonRight.setImageResource(R.drawable.ic_arrow_enabled_right);
            ActivityCommissionHistoryPagerBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.buttonRight.setOnClickListener(new View.OnClickListener() {
                public void onClick(View it) {
                    ActivityCommissionHistoryPagerBinding pagerBinding = CommissionHistoryPagerActivity.this.binding;
                    ActivityCommissionHistoryPagerBinding binding = null;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        pagerBinding = null;
                    }
                    // Moves one item forward from the pager's current index. On the last page the
                    // pager clamps the index to its last item, so the page stays put.
                    pagerBinding.pagedResult.setCurrentItem(CommissionHistoryPagerActivity.this.getItemofviewpager(1), true);
                    ActivityCommissionHistoryPagerBinding pagerBinding2 = CommissionHistoryPagerActivity.this.binding;
                    if (pagerBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        pagerBinding2 = null;
                    }
                    // Reads the index back from the pager so currentPageNo matches the item the
                    // pager accepted rather than the one requested. It then redraws the controls
                    // and scrolls to the top, as a number tap does.
                    CommissionHistoryPagerActivity.this.currentPageNo = pagerBinding2.pagedResult.getCurrentItem() + 1;
                    CommissionHistoryPagerActivity.this.checkIndicatorStatus();
                    ActivityCommissionHistoryPagerBinding pagerBinding3 = CommissionHistoryPagerActivity.this.binding;
                    if (pagerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        binding = pagerBinding3;
                    }
                    binding.nestedScrollView.fullScroll(33);
                }
            });
        }
        ActivityCommissionHistoryPagerBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // The left listener is attached regardless of the page count. On the first page it
        // requests index -1, which the pager clamps to 0, so page 1 stays selected and the
        // controls are redrawn for page 1.
        binding3.buttonLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                ActivityCommissionHistoryPagerBinding pagerBinding = CommissionHistoryPagerActivity.this.binding;
                ActivityCommissionHistoryPagerBinding binding = null;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pagerBinding = null;
                }
                pagerBinding.pagedResult.setCurrentItem(CommissionHistoryPagerActivity.this.getItemofviewpager(-1), true);
                ActivityCommissionHistoryPagerBinding pagerBinding2 = CommissionHistoryPagerActivity.this.binding;
                if (pagerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pagerBinding2 = null;
                }
                CommissionHistoryPagerActivity.this.currentPageNo = pagerBinding2.pagedResult.getCurrentItem() + 1;
                CommissionHistoryPagerActivity.this.checkIndicatorStatus();
                ActivityCommissionHistoryPagerBinding pagerBinding3 = CommissionHistoryPagerActivity.this.binding;
                if (pagerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = pagerBinding3;
                }
                binding.nestedScrollView.fullScroll(33);
            }
        });
        ActivityCommissionHistoryPagerBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        // Each number button hands itself to changePageOnClick, so the page opened is whatever
        // label the button carries at tap time, not its slot. On page 7, the first slot reads 4
        // and opens page 4.
        binding4.pageIndicator4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                ActivityCommissionHistoryPagerBinding pagerBinding = CommissionHistoryPagerActivity.this.binding;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pagerBinding = null;
                }
                TextView textView = pagerBinding.pageIndicator4;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.pageIndicator4");
                CommissionHistoryPagerActivity.this.changePageOnClick(textView);
            }
        });
        ActivityCommissionHistoryPagerBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        binding5.pageIndicator3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                ActivityCommissionHistoryPagerBinding pagerBinding = CommissionHistoryPagerActivity.this.binding;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pagerBinding = null;
                }
                TextView textView = pagerBinding.pageIndicator3;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.pageIndicator3");
                CommissionHistoryPagerActivity.this.changePageOnClick(textView);
            }
        });
        ActivityCommissionHistoryPagerBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        binding6.pageIndicator2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                ActivityCommissionHistoryPagerBinding pagerBinding = CommissionHistoryPagerActivity.this.binding;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pagerBinding = null;
                }
                TextView textView = pagerBinding.pageIndicator2;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.pageIndicator2");
                CommissionHistoryPagerActivity.this.changePageOnClick(textView);
            }
        });
        ActivityCommissionHistoryPagerBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        binding7.pageIndicator1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                ActivityCommissionHistoryPagerBinding pagerBinding = CommissionHistoryPagerActivity.this.binding;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pagerBinding = null;
                }
                TextView textView = pagerBinding.pageIndicator1;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.pageIndicator1");
                CommissionHistoryPagerActivity.this.changePageOnClick(textView);
            }
        });
    }

    /**
     * Registers a page-change callback so swipes update currentPageNo and the controls the same
     * way taps do. The callback also fires for pages selected from code. After an arrow or number
     * tap, checkIndicatorStatus therefore runs from the tap handler and again from here with the
     * same page number.
     */
    private final void detectSwipes() {
        ActivityCommissionHistoryPagerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.pagedResult.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so item 0 becomes page 1.
                CommissionHistoryPagerActivity.this.currentPageNo = position + 1;
                CommissionHistoryPagerActivity.this.checkIndicatorStatus();
            }
        });
    }

    /**
     * Builds the screen in the order the other methods need: binding first, then the page count,
     * the adapter, the first label, the listeners and finally the page callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The binding is inflated and stored before anything reads this.binding, because every
        // later step goes through that field.
        ActivityCommissionHistoryPagerBinding inflatedBinding = ActivityCommissionHistoryPagerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;
        ActivityCommissionHistoryPagerBinding binding = null;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        ConstraintLayout root = inflatedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
        // Without the extra, totalElements stays 0. That gives 0 pages and an adapter built with a
        // page count of 0.
        if (getIntent().hasExtra("totalElements")) {
            totalElements = getIntent().getIntExtra("totalElements", 0);
        }
        // 30 entries per page
        double entryCount = (double) totalElements;
        double pageSize = (double) 30;
        Double.isNaN(entryCount);
        Double.isNaN(pageSize);
        // Dividing as doubles keeps the fraction so ceil can round a partial page up. 61 entries
        // give 61 / 30 = 2.03, which rounds to 3 pages, while 60 give exactly 2. The int cast only
        // drops the ".0" of the already whole result.
        totalPages = (int) Math.ceil(entryCount / pageSize);
        // The computed page count goes to the adapter together with the fragment manager and
        // lifecycle.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), totalPages);
        ActivityCommissionHistoryPagerBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.pagedResult.setAdapter(viewPagerAdapter);
        ActivityCommissionHistoryPagerBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding3;
        }
        // Only the first button is labelled here. Buttons 2 to 4 keep their layout text until
        // checkIndicatorStatus runs for a page.
        binding.pageIndicator1.setText("1");
        // Both calls depend on totalPages being computed above, since the right arrow's setup
        // reads it. The callback comes last, after the listeners are in place.
        initIndicatorConditions();
        detectSwipes();
    }
}
