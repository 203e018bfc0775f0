/*
 * An empty fragment with no layout or behaviour beyond what Fragment itself provides.
 */
package com.rennetix.details;

import androidx.fragment.app.Fragment;

public class HeartRateDetailsFragment extends Fragment {
}
