// Stand-in for Amplify's S3 storage plugin (AWSS3StoragePlugin); the files it takes stay in memory.
package com.amplifyframework.storage.s3

import com.amplifyframework.core.plugin.Plugin

class AWSS3StoragePlugin : Plugin
