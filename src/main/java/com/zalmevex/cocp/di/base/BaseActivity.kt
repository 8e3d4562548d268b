package com.zalmevex.cocp.di.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the COCP activities (CustomerCOCP). The activity keeps its own journey state; this
 * base adds nothing to AppCompatActivity.
 */
abstract class BaseActivity : AppCompatActivity()
