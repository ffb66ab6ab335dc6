/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.garbetro.ytsocial;

public class DataBindingTriggerClass {
}
