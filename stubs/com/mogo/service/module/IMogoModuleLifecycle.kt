// Stand-in for a type of the maker's shared libraries.
package com.mogo.service.module

interface IMogoModuleLifecycle
