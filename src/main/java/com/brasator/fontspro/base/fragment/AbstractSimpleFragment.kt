/*
 * Empty abstract Fragment subclass that adds nothing to Fragment itself.
 */
package com.brasator.fontspro.base.fragment

import androidx.fragment.app.Fragment

abstract class AbstractSimpleFragment : Fragment() {

}
