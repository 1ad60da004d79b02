package cz.o2.smartbox.ar.base
