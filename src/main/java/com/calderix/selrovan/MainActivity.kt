package com.calderix.selrovan

import ApplicazioniCR0.ApplicazioniCR
import ApplicazioniCR0.hidden.Hidden0

import android.content.res.Configuration
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.calderix.selrovan.classes.GeneralSettings

import base.HostActivity

import storage.Preferences

import data.DataSource

import app.base.AppLanguage

import layout.MainBinding

class MainActivity : HostActivity(), TextToSpeech.OnInitListener {
    lateinit var binding: MainBinding
    lateinit var preferences: Preferences
    lateinit var dataSource: DataSource
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var characterRepository: CharacterRepository
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var language: AppLanguage
    lateinit var textView: TextView
    lateinit var menuItem1: MenuItem
    lateinit var menuItem2: MenuItem
    lateinit var menuItem3: MenuItem
    lateinit var menuItem4: MenuItem
    lateinit var drawerLayout: DrawerLayout
    lateinit var settings: GeneralSettings

    lateinit var textToSpeech: TextToSpeech
    /**
     * Exposed as a bare public field with no getter or setter.
     */
    @JvmField
    var ttsInitialized = false
    @JvmField
    var currentText = ""

    /**
     * Runs on every construction, so instance points to the most recently created activity, which
     * may not be the one on screen.
     */
    init {
        instance = this
    }

    companion object {
        /**
         * Runs once when the class loads, before any external method can be called. Calling one
         * that was never bound throws UnsatisfiedLinkError.
         */
        init {
            // Binds the native implementations of this class's methods.
            ApplicazioniCR.registerNativesForClass(3, MainActivity::class.java)
            Hidden0.special_clinit_3_200(MainActivity::class.java)
        }

        @JvmStatic
        external fun z()

        /**
         * Reading this before any MainActivity has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MainActivity
    }

    external fun A()

    external fun B(enabled: Boolean)

    /**
     * Called only for configuration changes the activity handles itself; other changes recreate it
     * instead.
     */
    external override fun onConfigurationChanged(newConfig: Configuration)

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onDestroy()

    external fun onFilterRadioButtonClicked(view: View)

    external fun onGroupRadioButtonClicked(view: View)

    external override fun onInit(status: Int)

    external fun onKanaCheckBoxClicked(view: View)

    external fun onLevelCheckBoxClicked(view: View)

    external override fun onOptionsItemSelected(item: MenuItem): Boolean

    external fun onTagsCheckBoxClicked(view: View)

    external fun onTranscriptionRadioButtonClicked(view: View)

    external override fun t(): Boolean

    external fun v()

    external fun w(): CharacterRepository

    external fun x(): BottomNavigationView

    external fun y(): AppLanguage
}
