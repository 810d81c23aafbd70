// Stand-in for a library's table of fixed indexes (each method returns the number in its name), used by app.config.AppConfig.
package lookup;

public interface PriorityLookup {
    int indexFortyOne();
    int indexTwentyOne();
    int indexTen();
    int indexZero();
    int indexOne();
    int indexSixteen();
    int indexThirtySix();
    int indexTwentySix();
    int indexTwo();
    int indexThirtyNine();
    int indexSeven();
    int indexEleven();
    int indexThree();
    int indexThirtyFive();
    int indexNine();
    int indexTwentyEight();
    int indexTwelve();
    int indexFifteen();
    int indexThirtySeven();
    int indexThirty();
    int indexThirtyFour();
    int indexFour();
    int indexNineteen();
    int indexThirtyEight();
    int indexThirtyOne();
    int indexThirtyTwo();
    int indexTwentyFour();
    int indexTwentyTwo();
    int indexEight();
    int indexSix();
    int indexEighteen();
    int indexTwenty();
    int indexFive();
    int indexTwentyFive();
    int indexTwentyNine();
    int indexFourteen();
    int indexThirteen();
    int indexThirtyThree();
    int indexForty();
    int indexTwentyThree();
    int indexSeventeen();
    int indexTwentySeven();
}
