/*
 * Starts a Cordova web app whose activity, on creation, loads the launch URL inherited from
 * CordovaActivity.
 */
package com.renlario.SolutionzSource;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loadUrl(launchUrl);
    }
}
