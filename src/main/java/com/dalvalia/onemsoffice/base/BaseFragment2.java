package com.dalvalia.onemsoffice.base;

/**
 * Base of the older fragments; the same implementation and createView hook as BaseFragment.
 */
public abstract class BaseFragment2 extends BaseFragment {
}
