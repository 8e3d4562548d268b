/*
 * Declares an empty FileProvider subclass that adds no behaviour of its own.
 */
package com.solvitec.sdk.utils;

import androidx.core.content.FileProvider;

public class SolvitecSdkFileProvider extends FileProvider
{

}
