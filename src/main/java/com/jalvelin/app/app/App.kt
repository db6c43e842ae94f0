/*
 * Declares the application class, which inherits all its behavior from BaseApplication.
 */
package com.jalvelin.app.app

import app.di.BaseApplication

class App : BaseApplication()
