// Stand-in for Firebase's entry point (a server service with no project here): the receiver of
// the service extensions, such as com.google.firebase.perf.performance.
package com.google.firebase

object Firebase
