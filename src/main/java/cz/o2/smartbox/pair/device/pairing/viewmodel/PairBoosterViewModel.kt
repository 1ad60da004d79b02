/*
 * Sets up booster pairing by subclassing PairCameraViewModel, passing through the same
 * dependencies and overriding only its timing values and success-tip flag.
 */
package cz.o2.smartbox.pair.device.pairing.viewmodel

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import cz.o2.smartbox.pair.device.domain.WpsUseCase
import cz.o2.smartbox.repo.NetworkDeviceRepository
import java.util.concurrent.TimeUnit

class PairBoosterViewModel(
    getCurrentDeviceTypeToPair: DeviceToPairUseCase.GetCurrentType,
    networkDeviceRepository: NetworkDeviceRepository,
    setCurrentDeviceId: DeviceToPairUseCase.SetCurrentId,
    startWpsUseCase: WpsUseCase.StartPair,
    checkWpsUseCase: WpsUseCase.CheckState,
    crashLogger: CrashLogger,
) : PairCameraViewModel(
    getCurrentDeviceTypeToPair,
    networkDeviceRepository,
    setCurrentDeviceId,
    startWpsUseCase,
    checkWpsUseCase,
    crashLogger,
) {
    /**
     * 2 min 30 s = 150000 ms.
     */
    override val pairTipDelay: Long = TimeUnit.MINUTES.toMillis(2) + TimeUnit.SECONDS.toMillis(30)
    /**
     * 1 min 50 s = 110000 ms, shorter than the tip delay above.
     */
    override val pairRetryTimeout: Long = TimeUnit.MINUTES.toMillis(1) + TimeUnit.SECONDS.toMillis(50)
    /**
     * 4 min = 240000 ms.
     */
    override val pairFailTimeout: Long = TimeUnit.MINUTES.toMillis(4)
    override val pairSuccessTipEnabled: Boolean = false
}
