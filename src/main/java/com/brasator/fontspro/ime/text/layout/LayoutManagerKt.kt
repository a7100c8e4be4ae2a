package com.brasator.fontspro.ime.text.layout
