// Stand-in for Amplify's plugin type (com.amplifyframework.core.plugin.Plugin): what Amplify.addPlugin takes.
package com.amplifyframework.core.plugin

interface Plugin
